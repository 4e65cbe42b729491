/*
 * Parcels a conversation setup of type, description and participants. The type goes by enum name,
 * and the other two go through their own Parcelable code, read with ConversationConfig's class
 * loader, in that same order.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ConversationConfig extends $AutoValue_ConversationConfig {

  public static final Parcelable.Creator<AutoValue_ConversationConfig> CREATOR =
      new Parcelable.Creator<AutoValue_ConversationConfig>() {
        @Override public AutoValue_ConversationConfig createFromParcel(Parcel in) {
          // valueOf throws if the string is not a ConversationType name; the participants argument
          // receives a ConversationParty.
          return new AutoValue_ConversationConfig(Enum.valueOf(ConversationType.class,
              in.readString()),
              (ConversationDescription) in.readParcelable(ConversationConfig.class
                  .getClassLoader()),
              (ConversationParty) in.readParcelable(ConversationConfig.class.getClassLoader()));
        }

        @Override public AutoValue_ConversationConfig[] newArray(int size) {
          return new AutoValue_ConversationConfig[size];
        }
      };

  AutoValue_ConversationConfig(
      ConversationType type,
      ConversationDescription description,
      ConversationParty participants) {
    super(type, description, participants);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Needs a non-null type, since name() is called on it.
    dest.writeString(type().name());
    dest.writeParcelable(description(), flags);
    dest.writeParcelable(participants(), flags);
  }

  @Override public int describeContents() {
    return 0;
  }
}
