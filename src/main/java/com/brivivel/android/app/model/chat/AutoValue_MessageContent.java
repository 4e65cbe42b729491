/*
 * Parcels message content as its single text string, written and read back in one call each.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MessageContent extends $AutoValue_MessageContent {

  public static final Parcelable.Creator<AutoValue_MessageContent> CREATOR =
      new Parcelable.Creator<AutoValue_MessageContent>() {
        @Override public AutoValue_MessageContent createFromParcel(Parcel in) {
          return new AutoValue_MessageContent(in.readString());
        }

        @Override public AutoValue_MessageContent[] newArray(int size) {
          return new AutoValue_MessageContent[size];
        }
      };

  AutoValue_MessageContent(
      String text) {
    super(text);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(text());
  }

  @Override public int describeContents() {
    return 0;
  }
}
