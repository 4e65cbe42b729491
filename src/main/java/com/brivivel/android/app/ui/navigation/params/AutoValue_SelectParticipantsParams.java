/*
 * Adds Parcel support to SelectParticipantsParams. The title, flag and limit are written and read
 * in the same order.
 */
package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SelectParticipantsParams extends $AutoValue_SelectParticipantsParams {

    public static final Parcelable.Creator<AutoValue_SelectParticipantsParams> CREATOR
            = new Parcelable.Creator<AutoValue_SelectParticipantsParams>() {
        @Override
        public AutoValue_SelectParticipantsParams createFromParcel(Parcel in) {
            return new AutoValue_SelectParticipantsParams(
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt());
        }

        @Override public AutoValue_SelectParticipantsParams[] newArray(int size) {
            return new AutoValue_SelectParticipantsParams[size];
        }
    };

    AutoValue_SelectParticipantsParams(String title, boolean multiSelection, int participantsLimit) {
        super(title, multiSelection, participantsLimit);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title());
        dest.writeInt(this.multiSelection() ? 1 : 0);
        dest.writeInt(this.participantsLimit());
    }

    @Override public int describeContents() {
        return 0;
    }
}
