/*
 * Writes a chat participant to an Android Parcel and rebuilds it from one, in a fixed field order
 * that writeToParcel and createFromParcel must both keep. id, name, firstName and lastName are
 * written directly; icon, position, company and lastSeen each get an int marker first (0 means a
 * string follows, 1 means null). joinedAt goes through Java serialization and the two booleans are
 * stored as 1 or 0.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChatParticipant extends $AutoValue_ChatParticipant {

  public static final Parcelable.Creator<AutoValue_ChatParticipant> CREATOR =
      new Parcelable.Creator<AutoValue_ChatParticipant>() {
        @Override public AutoValue_ChatParticipant createFromParcel(Parcel in) {
          // Java evaluates these arguments left to right, which makes the reads follow the order
          // of writeToParcel.
          return new AutoValue_ChatParticipant(in.readString(), in.readString(), in.readString(),
              in.readString(), in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null,
              (java.util.Date) in.readSerializable(),
              in.readInt() == 0 ? in.readString() : null, in.readInt() == 1, in.readInt() == 1);
        }

        @Override public AutoValue_ChatParticipant[] newArray(int size) {
          return new AutoValue_ChatParticipant[size];
        }
      };

  AutoValue_ChatParticipant(
      String id,
      String name,
      String firstName,
      String lastName,
      String icon,
      String position,
      String company,
      java.util.Date joinedAt,
      String lastSeen,
      boolean blocked,
      boolean left) {
    super(id, name, firstName, lastName, icon, position, company, joinedAt, lastSeen, blocked,
        left);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(name());
    dest.writeString(firstName());
    dest.writeString(lastName());
    // A null icon writes only 1; the reader sees a non-zero marker and passes null without reading
    // a string, which keeps later fields aligned.
    if (icon() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(icon());
    }
    if (position() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(position());
    }
    if (company() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(company());
    }
    dest.writeSerializable(joinedAt());
    if (lastSeen() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(lastSeen());
    }
    // Only 1 reads back as true.
    dest.writeInt(blocked() ? 1 : 0);
    dest.writeInt(left() ? 1 : 0);
  }

  @Override public int describeContents() {
    return 0;
  }
}
