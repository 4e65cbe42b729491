package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;

import com.brivivel.android.app.ui.navigation.ContentParams;

/**
 * The params of a screen that needs none.
 */
public final class Empty implements ContentParams {

    public static final Creator<Empty> CREATOR = new Creator<Empty>() {
        @Override
        public Empty createFromParcel(Parcel in) {
            return new Empty();
        }

        @Override
        public Empty[] newArray(int size) {
            return new Empty[size];
        }
    };

    public static Empty create() {
        return new Empty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
