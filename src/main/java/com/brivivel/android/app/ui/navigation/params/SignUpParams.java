package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;

import com.brivivel.android.app.ui.navigation.ContentParams;

/**
 * The params of the sign-up screen: none.
 */
public final class SignUpParams implements ContentParams {

    public static final Creator<SignUpParams> CREATOR = new Creator<SignUpParams>() {
        @Override
        public SignUpParams createFromParcel(Parcel in) {
            return new SignUpParams();
        }

        @Override
        public SignUpParams[] newArray(int size) {
            return new SignUpParams[size];
        }
    };

    public static SignUpParams create() {
        return new SignUpParams();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
