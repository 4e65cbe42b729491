/*
 * Parcels CreateConversationParams by writing the participant list with writeList. On the way in,
 * the list is read back as an ArrayList.
 */
package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.chat.ChatParticipant;

import java.util.List;

final class AutoValue_CreateConversationParams extends $AutoValue_CreateConversationParams {

    public static final Parcelable.Creator<AutoValue_CreateConversationParams> CREATOR
            = new Parcelable.Creator<AutoValue_CreateConversationParams>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_CreateConversationParams createFromParcel(Parcel in) {
            // readArrayList returns a raw list, hence the unchecked suppression. Elements are
            // decoded with this class loader and are not checked against ChatParticipant at this
            // point.
            return new AutoValue_CreateConversationParams(
                    in.readArrayList(CreateConversationParams.class.getClassLoader()));
        }

        @Override public AutoValue_CreateConversationParams[] newArray(int size) {
            return new AutoValue_CreateConversationParams[size];
        }
    };

    AutoValue_CreateConversationParams(List<ChatParticipant> participants) {
        super(participants);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the size and then each element by its own type, so every element must
        // be a value Parcel can write.
        dest.writeList(this.participants());
    }

    @Override public int describeContents() {
        return 0;
    }
}
