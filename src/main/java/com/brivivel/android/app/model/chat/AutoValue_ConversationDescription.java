/*
 * Parcels a conversation title and an optional picture. The title is written directly; the picture
 * follows an int marker, 0 meaning a string follows and 1 meaning null.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ConversationDescription extends $AutoValue_ConversationDescription {

  public static final Parcelable.Creator<AutoValue_ConversationDescription> CREATOR =
      new Parcelable.Creator<AutoValue_ConversationDescription>() {
        @Override public AutoValue_ConversationDescription createFromParcel(Parcel in) {
          // A marker of 0 means a picture string follows; any other value yields null without
          // reading one.
          return new AutoValue_ConversationDescription(in.readString(),
              in.readInt() == 0 ? in.readString() : null);
        }

        @Override public AutoValue_ConversationDescription[] newArray(int size) {
          return new AutoValue_ConversationDescription[size];
        }
      };

  AutoValue_ConversationDescription(
      String title,
      String picture) {
    super(title, picture);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title());
    // A null picture writes only 1, so the reader does not look for a string.
    if (picture() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(picture());
    }
  }

  @Override public int describeContents() {
    return 0;
  }
}
