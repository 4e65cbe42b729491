/*
 * Keeps a non-null title, a multi-selection flag and a participant limit as one immutable value
 * with field-wise equality and hashing. The parcelable subclass supplies and reads these fields in
 * the same order as this constructor's parameters.
 */
package com.brivivel.android.app.ui.navigation.params;

abstract class $AutoValue_SelectParticipantsParams extends SelectParticipantsParams {

  private final String title;
  private final boolean multiSelection;
  private final int participantsLimit;

  $AutoValue_SelectParticipantsParams(
      String title,
      boolean multiSelection,
      int participantsLimit) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    // The flag and the limit are stored exactly as passed. The factories pass 1 for single
    // selection, and either 100 or the caller's own value for multiple selection.
    this.title = title;
    this.multiSelection = multiSelection;
    this.participantsLimit = participantsLimit;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public boolean multiSelection() {
    return multiSelection;
  }

  @Override
  public int participantsLimit() {
    return participantsLimit;
  }

  @Override
  public String toString() {
    return "SelectParticipantsParams{"
        + "title=" + title + ", "
        + "multiSelection=" + multiSelection + ", "
        + "participantsLimit=" + participantsLimit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SelectParticipantsParams) {
      SelectParticipantsParams that = (SelectParticipantsParams) o;
      return (this.title.equals(that.title()))
           && (this.multiSelection == that.multiSelection())
           && (this.participantsLimit == that.participantsLimit());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three fields are folded in order, each step multiplying by 1000003 and then XORing in the
    // field. The int limit is XORed directly, so a limit of 100 contributes 100 at the last step.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= multiSelection ? 1231 : 1237;
    h *= 1000003;
    h ^= this.participantsLimit;
    return h;
  }

}
