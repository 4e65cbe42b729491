/*
 * Holds one non-null AttendeeFilter as an immutable value whose equality, hash and string form
 * depend only on that filter. Two params built from equal filters therefore compare equal. The
 * parcelable subclass calls this constructor both on creation and when reading from a Parcel.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.attendee.AttendeeFilter;

abstract class $AutoValue_AttendeeFilteredListParams extends AttendeeFilteredListParams {

  private final AttendeeFilter attendeeFilter;

  $AutoValue_AttendeeFilteredListParams(
      AttendeeFilter attendeeFilter) {
    // Rejecting null here lets equals and hashCode call methods on the field without their own
    // null checks.
    if (attendeeFilter == null) {
      throw new NullPointerException("Null attendeeFilter");
    }
    this.attendeeFilter = attendeeFilter;
  }

  @Override
  public AttendeeFilter attendeeFilter() {
    return attendeeFilter;
  }

  @Override
  public String toString() {
    return "AttendeeFilteredListParams{"
        + "attendeeFilter=" + attendeeFilter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttendeeFilteredListParams) {
      AttendeeFilteredListParams that = (AttendeeFilteredListParams) o;
      return (this.attendeeFilter.equals(that.attendeeFilter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.attendeeFilter.hashCode();
    return h;
  }

}
