/*
 * Builds navigation parameters carrying an AttendeeFilter, either empty or holding a single tag.
 * Both factories return the parcelable subclass through one private create method.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AttendeeFilteredListParams implements ContentParams {

  public static AttendeeFilteredListParams simple() {
    return create(AttendeeFilter.empty());
  }

  public static AttendeeFilteredListParams forTag(String tag) {
    return create(AttendeeFilter.fromSingleTag(tag));
  }

  /**
   * Sending both factories through here gives them the single null-checking constructor path.
   */
  private static AttendeeFilteredListParams create(AttendeeFilter attendeeFilter) {
    return new AutoValue_AttendeeFilteredListParams(attendeeFilter);
  }

  public abstract AttendeeFilter attendeeFilter();
}
