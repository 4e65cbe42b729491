/*
 * Holds Profile's ten value fields and gives them value semantics. The constructor rejects null
 * for every field except createdAt and badge. equals, hashCode and toString all cover the same ten
 * fields in the same order. Subclasses pass their values through this constructor, so a required
 * field left null fails at construction with a NullPointerException that names it.
 */
package com.brivivel.android.app.model.profile;

import com.brivivel.android.app.utils.ProfileUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Value base of Profile. createdAt and badge may be null; the others are required.
 */
abstract class $$AutoValue_Profile extends Profile {

  private final String id;
  private final String rev;
  private final String inviteStatus;
  private final ProfileUtils.EmailVerified verified;
  private final boolean isBanned;
  private final Date createdAt;
  private final Badge badge;
  private final Map<String, String> social;
  private final Map<String, String> settings;
  private final List<ProfileSession> activeSessions;

  /**
   * Each check runs just before its field is set, in declaration order, so when several are null
   * the exception names the first: with id and rev both null it reads "Null id".
   */
  $$AutoValue_Profile(
      String id,
      String rev,
      String inviteStatus,
      ProfileUtils.EmailVerified verified,
      boolean isBanned,
      Date createdAt,
      Badge badge,
      Map<String, String> social,
      Map<String, String> settings,
      List<ProfileSession> activeSessions) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (rev == null) {
      throw new NullPointerException("Null rev");
    }
    this.rev = rev;
    if (inviteStatus == null) {
      throw new NullPointerException("Null inviteStatus");
    }
    this.inviteStatus = inviteStatus;
    if (verified == null) {
      throw new NullPointerException("Null verified");
    }
    this.verified = verified;
    // isBanned is a primitive and needs no check; createdAt and badge are stored as given, null
    // included.
    this.isBanned = isBanned;
    this.createdAt = createdAt;
    this.badge = badge;
    if (social == null) {
      throw new NullPointerException("Null social");
    }
    this.social = social;
    if (settings == null) {
      throw new NullPointerException("Null settings");
    }
    this.settings = settings;
    if (activeSessions == null) {
      throw new NullPointerException("Null activeSessions");
    }
    this.activeSessions = activeSessions;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String rev() {
    return rev;
  }

  @Override
  public String inviteStatus() {
    return inviteStatus;
  }

  @Override
  public ProfileUtils.EmailVerified verified() {
    return verified;
  }

  @Override
  public boolean isBanned() {
    return isBanned;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public Badge badge() {
    return badge;
  }

  @Override
  public Map<String, String> social() {
    return social;
  }

  @Override
  public Map<String, String> settings() {
    return settings;
  }

  @Override
  public List<ProfileSession> activeSessions() {
    return activeSessions;
  }

  @Override
  public String toString() {
    // Prints every field, with nulls shown as "null" and the maps and session list through their
    // own toString.
    return "Profile{"
        + "id=" + id + ", "
        + "rev=" + rev + ", "
        + "inviteStatus=" + inviteStatus + ", "
        + "verified=" + verified + ", "
        + "isBanned=" + isBanned + ", "
        + "createdAt=" + createdAt + ", "
        + "badge=" + badge + ", "
        + "social=" + social + ", "
        + "settings=" + settings + ", "
        + "activeSessions=" + activeSessions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Profile through its accessors, not only this class, so another Profile
    // implementation with equal values is equal.
    if (o instanceof Profile) {
      Profile that = (Profile) o;
      // The two nullable fields use a null-aware compare; the others call equals directly, which
      // the constructor's null checks keep from throwing.
      return (this.id.equals(that.id()))
          && (this.rev.equals(that.rev()))
          && (this.inviteStatus.equals(that.inviteStatus()))
          && (this.verified.equals(that.verified()))
          && (this.isBanned == that.isBanned())
          && ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()))
          && ((this.badge == null) ? (that.badge() == null) : this.badge.equals(that.badge()))
          && (this.social.equals(that.social()))
          && (this.settings.equals(that.settings()))
          && (this.activeSessions.equals(that.activeSessions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, folds in each field as h = (h * 1000003) ^ fieldHash, so the first step
    // gives 1000003 ^ id.hashCode(). A null createdAt or badge adds 0, and isBanned adds 1231 or
    // 1237, the values Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= rev.hashCode();
    h *= 1000003;
    h ^= inviteStatus.hashCode();
    h *= 1000003;
    h ^= verified.hashCode();
    h *= 1000003;
    h ^= isBanned ? 1231 : 1237;
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h *= 1000003;
    h ^= (badge == null) ? 0 : badge.hashCode();
    h *= 1000003;
    h ^= social.hashCode();
    h *= 1000003;
    h ^= settings.hashCode();
    h *= 1000003;
    h ^= activeSessions.hashCode();
    return h;
  }

}
