package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;

import java.util.Collections;
import java.util.Map;

/**
 * The params of the profile editor: to edit the profile, or to complete a missing part of it.
 */
public final class EditProfileParams implements UpdateProfileParams {

    public static final Creator<EditProfileParams> CREATOR = new Creator<EditProfileParams>() {
        @Override
        public EditProfileParams createFromParcel(Parcel in) {
            return new EditProfileParams(in.readInt() == 1);
        }

        @Override
        public EditProfileParams[] newArray(int size) {
            return new EditProfileParams[size];
        }
    };

    private final boolean complete;

    private EditProfileParams(boolean complete) {
        this.complete = complete;
    }

    public static EditProfileParams edit() {
        return new EditProfileParams(false);
    }

    public static EditProfileParams complete() {
        return new EditProfileParams(true);
    }

    /**
     * Editing or completing the profile suggests no values.
     */
    @Override
    public Map<String, String> suggestedFields() {
        return Collections.emptyMap();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(complete ? 1 : 0);
    }
}
