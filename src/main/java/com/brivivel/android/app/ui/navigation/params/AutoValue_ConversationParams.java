/*
 * Lets ConversationParams travel in a Parcel by writing its Conversation as one nested Parcelable.
 * CREATOR reads it back using the params class's class loader.
 */
package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.chat.Conversation;

final class AutoValue_ConversationParams extends $AutoValue_ConversationParams {

    public static final Parcelable.Creator<AutoValue_ConversationParams> CREATOR
            = new Parcelable.Creator<AutoValue_ConversationParams>() {
        @Override public AutoValue_ConversationParams createFromParcel(Parcel in) {
            return new AutoValue_ConversationParams(
                    in.<Conversation>readParcelable(ConversationParams.class.getClassLoader()));
        }

        @Override public AutoValue_ConversationParams[] newArray(int size) {
            return new AutoValue_ConversationParams[size];
        }
    };

    AutoValue_ConversationParams(Conversation conversationInfo) {
        super(conversationInfo);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.conversationInfo(), flags);
    }

    @Override public int describeContents() {
        return 0;
    }
}
