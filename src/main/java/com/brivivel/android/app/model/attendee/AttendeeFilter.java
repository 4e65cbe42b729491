package com.brivivel.android.app.model.attendee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Which attendees a list shows: those carrying all of the filter's tags.
 */
public final class AttendeeFilter implements Parcelable {

    public static final Parcelable.Creator<AttendeeFilter> CREATOR = new Parcelable.Creator<AttendeeFilter>() {
        @Override
        public AttendeeFilter createFromParcel(Parcel in) {
            return new AttendeeFilter(in.createStringArrayList());
        }

        @Override
        public AttendeeFilter[] newArray(int size) {
            return new AttendeeFilter[size];
        }
    };

    private final List<String> tags;

    private AttendeeFilter(List<String> tags) {
        this.tags = Collections.unmodifiableList(new ArrayList<>(tags));
    }

    public static AttendeeFilter empty() {
        return new AttendeeFilter(Collections.<String>emptyList());
    }

    public static AttendeeFilter fromSingleTag(String tagId) {
        return new AttendeeFilter(Collections.singletonList(tagId));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AttendeeFilter && tags.equals(((AttendeeFilter) o).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
