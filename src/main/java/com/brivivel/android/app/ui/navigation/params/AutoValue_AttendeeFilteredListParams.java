/*
 * Makes AttendeeFilteredListParams parcelable so it can pass between Android components.
 * writeToParcel stores the filter as a nested Parcelable, and CREATOR rebuilds an instance from
 * it.
 */
package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.attendee.AttendeeFilter;

final class AutoValue_AttendeeFilteredListParams extends $AutoValue_AttendeeFilteredListParams {

  public static final Parcelable.Creator<AutoValue_AttendeeFilteredListParams> CREATOR
      = new Parcelable.Creator<AutoValue_AttendeeFilteredListParams>() {
    @Override
    public AutoValue_AttendeeFilteredListParams createFromParcel(Parcel in) {
      // Reading with the params class's loader lets the AttendeeFilter class be found. A null read
      // would reach the constructor's null check and throw.
      return new AutoValue_AttendeeFilteredListParams(in.<AttendeeFilter>readParcelable(AttendeeFilteredListParams.class.getClassLoader()));
    }

    @Override
    public AutoValue_AttendeeFilteredListParams[] newArray(int size) {
      return new AutoValue_AttendeeFilteredListParams[size];
    }
  };

  AutoValue_AttendeeFilteredListParams(
      AttendeeFilter attendeeFilter) {
    super(attendeeFilter);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.attendeeFilter(), flags);
  }

  @Override
  public int describeContents() {
    // Zero means the contents hold no special objects such as file descriptors.
    return 0;
  }
}
