/*
 * Keeps a Message's eleven properties through the superclass and adds three copy methods, each
 * returning a new AutoValue_Message that differs only in seen, tag or status.
 */
package com.brivivel.android.app.model.chat;

import java.util.Date;

abstract class $AutoValue_Message extends $$AutoValue_Message {
  
  /**
   * Passes all eleven values to the superclass constructor in the same order.
   */
  $AutoValue_Message(
      String id,
      String rev,
      String ownerId,
      String conversationId,
      Date createdAt,
      Date updatedAt,
      MessageContent content,
      boolean seen,
      boolean deleted,
      String tag,
      Message.Status status) {
    super(
        id,
        rev,
        ownerId,
        conversationId,
        createdAt,
        updatedAt,
        content,
        seen,
        deleted,
        tag,
        status);
  }
  
  /**
   * Returns a new instance and leaves this one unchanged; every other property is read back
   * through its accessor.
   */
  @Override public final Message withSeen(final boolean seen) {
    return new AutoValue_Message(
          id(),
          rev(),
          ownerId(),
          conversationId(),
          createdAt(),
          updatedAt(),
          content(),
          seen,
          deleted(),
          tag(),
          status());
    }
@Override public final Message withTag(final String tag) {
    return new AutoValue_Message(
          id(),
          rev(),
          ownerId(),
          conversationId(),
          createdAt(),
          updatedAt(),
          content(),
          seen(),
          deleted(),
          tag,
          status());
    }
/**
 * Passes the given status through unchanged, with no check of its own.
 */
@Override public final Message withStatus(final Message.Status status) {
    return new AutoValue_Message(
          id(),
          rev(),
          ownerId(),
          conversationId(),
          createdAt(),
          updatedAt(),
          content(),
          seen(),
          deleted(),
          tag(),
          status);
    }
}
