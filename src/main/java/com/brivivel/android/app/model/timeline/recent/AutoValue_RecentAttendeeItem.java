/*
 * Concrete immutable implementation of RecentAttendeeItem that holds the two attendee lists, with
 * value-based equals, hashCode and toString. Instances are created only through the nested
 * Builder, which rejects null lists as they are set and refuses to build until both are present.
 */
package com.brivivel.android.app.model.timeline.recent;

import com.brivivel.android.app.model.attendee.AttendeeStripped;

import java.util.List;

final class AutoValue_RecentAttendeeItem extends RecentAttendeeItem {

  /**
   * Both lists are stored as passed, without copying, so later changes to the caller's list show
   * through this item.
   */
  private final List<AttendeeStripped> topRecents;
  private final List<AttendeeStripped> otherRecents;

  /**
   * Private, so Builder.build is the only way in, and it has already checked both lists are
   * non-null.
   */
  private AutoValue_RecentAttendeeItem(
      List<AttendeeStripped> topRecents,
      List<AttendeeStripped> otherRecents) {
    this.topRecents = topRecents;
    this.otherRecents = otherRecents;
  }

  @Override
  public List<AttendeeStripped> topRecents() {
    return topRecents;
  }

  @Override
  public List<AttendeeStripped> otherRecents() {
    return otherRecents;
  }

  @Override
  public String toString() {
    return "RecentAttendeeItem{"
        + "topRecents=" + topRecents
        + ", otherRecents=" + otherRecents
        + "}";
  }

  /**
   * Accepts any RecentAttendeeItem, not only this class, comparing through the accessors with
   * List.equals, which is element by element and order-sensitive.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecentAttendeeItem) {
      RecentAttendeeItem that = (RecentAttendeeItem) o;
      return (this.topRecents.equals(that.topRecents()))
           && (this.otherRecents.equals(that.otherRecents()));
    }
    return false;
  }

  /**
   * Each field's hash is mixed in turn by multiplying by 1000003 and XOR-ing. With an empty
   * topRecents, whose list hash is 1, h is 1000003 ^ 1 = 1000002 before the second round. Later
   * overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.topRecents.hashCode();
    h *= 1000003;
    h ^= this.otherRecents.hashCode();
    return h;
  }

  /**
   * Mutable and not thread-safe; each property stays null until its setter is called.
   */
  static final class Builder extends RecentAttendeeItem.Builder {
    private List<AttendeeStripped> topRecents;
    private List<AttendeeStripped> otherRecents;
    Builder() {
    }
    /**
     * Fails fast on null, so a set property is never null when build runs.
     */
    @Override
    public RecentAttendeeItem.Builder topRecents(List<AttendeeStripped> topRecents) {
      if (topRecents == null) {
        throw new NullPointerException("Null topRecents");
      }
      this.topRecents = topRecents;
      return this;
    }
    @Override
    public RecentAttendeeItem.Builder otherRecents(List<AttendeeStripped> otherRecents) {
      if (otherRecents == null) {
        throw new NullPointerException("Null otherRecents");
      }
      this.otherRecents = otherRecents;
      return this;
    }
    /**
     * Every unset property is collected before throwing, so one message names them all, e.g.
     * "Missing required properties: topRecents otherRecents" when neither was set.
     */
    @Override
    public RecentAttendeeItem build() {
      String missing = "";
      if (topRecents == null) {
        missing += " topRecents";
      }
      if (otherRecents == null) {
        missing += " otherRecents";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RecentAttendeeItem(
          this.topRecents,
          this.otherRecents);
    }
  }

}
