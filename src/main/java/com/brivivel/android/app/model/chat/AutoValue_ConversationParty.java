/*
 * Parcels a party as three string lists, groups then include then exclude, written with writeList.
 * They are read back with readArrayList and ConversationParty's class loader in that order, so
 * each comes back as an ArrayList.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ConversationParty extends $AutoValue_ConversationParty {

  public static final Parcelable.Creator<AutoValue_ConversationParty> CREATOR =
      new Parcelable.Creator<AutoValue_ConversationParty>() {
        @Override public AutoValue_ConversationParty createFromParcel(Parcel in) {
          return new AutoValue_ConversationParty(
              in.readArrayList(ConversationParty.class.getClassLoader()),
              in.readArrayList(ConversationParty.class.getClassLoader()),
              in.readArrayList(ConversationParty.class.getClassLoader()));
        }

        @Override public AutoValue_ConversationParty[] newArray(int size) {
          return new AutoValue_ConversationParty[size];
        }
      };

  AutoValue_ConversationParty(
      List<String> groups,
      List<String> include,
      List<String> exclude) {
    super(groups, include, exclude);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(groups());
    dest.writeList(include());
    dest.writeList(exclude());
  }

  @Override public int describeContents() {
    return 0;
  }
}
