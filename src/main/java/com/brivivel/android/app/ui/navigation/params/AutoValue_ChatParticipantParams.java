/*
 * Adds Parcel support to ChatParticipantParams by writing the participant and then the flag, and
 * reading them back in that same order. Reads and writes must keep this order, or fields will be
 * misread.
 */
package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.chat.ChatParticipant;

final class AutoValue_ChatParticipantParams extends $AutoValue_ChatParticipantParams {

    public static final Parcelable.Creator<AutoValue_ChatParticipantParams> CREATOR
            = new Parcelable.Creator<AutoValue_ChatParticipantParams>() {
        @Override public AutoValue_ChatParticipantParams createFromParcel(Parcel in) {
            return new AutoValue_ChatParticipantParams(
                    in.<ChatParticipant>readParcelable(ChatParticipantParams.class.getClassLoader()),
                    in.readInt() == 1);
        }

        @Override public AutoValue_ChatParticipantParams[] newArray(int size) {
            return new AutoValue_ChatParticipantParams[size];
        }
    };

    AutoValue_ChatParticipantParams(ChatParticipant chatParticipant, boolean ableToChat) {
        super(chatParticipant, ableToChat);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.chatParticipant(), flags);
        dest.writeInt(this.ableToChat() ? 1 : 0);
    }

    @Override public int describeContents() {
        return 0;
    }
}
