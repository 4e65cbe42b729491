/*
 * Parcels a chat message in a fixed order that createFromParcel must mirror. id, rev, updatedAt
 * and tag each follow an int marker (0 means a value follows, 1 means null), ownerId and
 * conversationId are plain strings, and createdAt is serialized. Content goes through its own
 * Parcelable code, seen and deleted are stored as 1 or 0, and status is stored by enum name.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Message extends $AutoValue_Message {

  public static final Parcelable.Creator<AutoValue_Message> CREATOR =
      new Parcelable.Creator<AutoValue_Message>() {
        @Override public AutoValue_Message createFromParcel(Parcel in) {
          // Arguments are evaluated left to right, so each read lines up with a write below.
          return new AutoValue_Message(in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null, in.readString(), in.readString(),
              (java.util.Date) in.readSerializable(),
              in.readInt() == 0 ? (java.util.Date) in.readSerializable() : null,
              (MessageContent) in.readParcelable(Message.class.getClassLoader()), in.readInt() == 1,
              in.readInt() == 1, in.readInt() == 0 ? in.readString() : null, Enum.valueOf(
              Message.Status.class, in.readString()));
        }

        @Override public AutoValue_Message[] newArray(int size) {
          return new AutoValue_Message[size];
        }
      };

  AutoValue_Message(
      String id,
      String rev,
      String ownerId,
      String conversationId,
      java.util.Date createdAt,
      java.util.Date updatedAt,
      MessageContent content,
      boolean seen,
      boolean deleted,
      String tag,
      Message.Status status) {
    super(id, rev, ownerId, conversationId, createdAt, updatedAt, content, seen, deleted, tag,
        status);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // With a null id only 1 is written; the reader sees it and passes null, moving straight on to
    // the rev marker.
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (rev() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(rev());
    }
    dest.writeString(ownerId());
    dest.writeString(conversationId());
    dest.writeSerializable(createdAt());
    // updatedAt is optional and createdAt is not, so only this date is wrapped in a marker.
    if (updatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(updatedAt());
    }
    dest.writeParcelable(content(), flags);
    dest.writeInt(seen() ? 1 : 0);
    dest.writeInt(deleted() ? 1 : 0);
    if (tag() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tag());
    }
    // Needs a non-null status, since name() is called on it.
    dest.writeString(status().name());
  }

  @Override public int describeContents() {
    return 0;
  }
}
