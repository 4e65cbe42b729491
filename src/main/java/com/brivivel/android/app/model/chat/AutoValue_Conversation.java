/*
 * Parcels a conversation by writing its thirteen fields in one order and reading them back in that
 * same order. Nested event and description go through their own Parcelable code, type is stored by
 * its enum name, the three lists use writeList and readArrayList, the dates are serialized, and
 * only lastCleared carries a 0/1 null marker.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Conversation extends $AutoValue_Conversation {

  public static final Parcelable.Creator<AutoValue_Conversation> CREATOR =
      new Parcelable.Creator<AutoValue_Conversation>() {
        @Override public AutoValue_Conversation createFromParcel(Parcel in) {
          // Nested values and list elements are loaded with Conversation's class loader.
          return new AutoValue_Conversation(in.readString(), in.readString(),
              (ConversationEvent) in.readParcelable(Conversation.class.getClassLoader()),
              (ConversationDescription) in.readParcelable(Conversation.class.getClassLoader()),
              Enum.valueOf(ConversationType.class, in.readString()), in.readArrayList(Conversation
              .class.getClassLoader()), in.readArrayList(Conversation.class.getClassLoader()),
              in.readInt(), in.readInt() == 1, in.readArrayList(Conversation
              .class.getClassLoader()), (java.util.Date) in.readSerializable(),
              (java.util.Date) in.readSerializable(),
              in.readInt() == 0 ? in.readString() : null);
        }

        @Override public AutoValue_Conversation[] newArray(int size) {
          return new AutoValue_Conversation[size];
        }
      };

  AutoValue_Conversation(
      String id,
      String rev,
      ConversationEvent event,
      ConversationDescription description,
      ConversationType type,
      List<ChatParticipant> participants,
      List<Message> messages,
      int unread,
      boolean muted,
      List<String> permissions,
      java.util.Date createdAt,
      java.util.Date updatedAt,
      String lastCleared) {
    super(id, rev, event, description, type, participants, messages, unread, muted, permissions,
        createdAt, updatedAt, lastCleared);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(rev());
    dest.writeParcelable(event(), flags);
    dest.writeParcelable(description(), flags);
    // Needs a non-null type, since name() is called on it.
    dest.writeString(type().name());
    dest.writeList(participants());
    dest.writeList(messages());
    dest.writeInt(unread());
    dest.writeInt(muted() ? 1 : 0);
    dest.writeList(permissions());
    dest.writeSerializable(createdAt());
    dest.writeSerializable(updatedAt());
    // lastCleared is the only field here written behind a marker, 1 for null, 0 followed by the
    // string otherwise.
    if (lastCleared() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(lastCleared());
    }
  }

  @Override public int describeContents() {
    return 0;
  }
}
