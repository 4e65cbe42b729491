package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;

import com.brivivel.android.app.ui.navigation.ContentParams;

/**
 * The params of the likes list: the post or photo whose likes it shows.
 */
public final class LikesListParams implements ContentParams {

    public static final Creator<LikesListParams> CREATOR = new Creator<LikesListParams>() {
        @Override
        public LikesListParams createFromParcel(Parcel in) {
            return new LikesListParams(in.readString(), in.readInt() == 1);
        }

        @Override
        public LikesListParams[] newArray(int size) {
            return new LikesListParams[size];
        }
    };

    private final String id;
    private final boolean photo;

    private LikesListParams(String id, boolean photo) {
        this.id = id;
        this.photo = photo;
    }

    public static LikesListParams forPost(String postId) {
        return new LikesListParams(postId, false);
    }

    public static LikesListParams forPhoto(String photoId) {
        return new LikesListParams(photoId, true);
    }

    public String id() {
        return id;
    }

    public boolean isPhoto() {
        return photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(photo ? 1 : 0);
    }
}
