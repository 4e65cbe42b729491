/*
 * Parcelable params for the attendee filter screen, holding the filter being edited and the
 * filters the event offers. The available filters are flattened into a boolean array of four
 * network flags plus a tag list. CREATOR reads them back in the same order, so writeToParcel and
 * createFromParcel must change together.
 */
package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;

import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.ui.navigation.ContentParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The params of the attendee filter screen: the filter to edit and the filters that the event
 * offers.
 */
public final class AttendeeFilterParams implements ContentParams {

    public static final Creator<AttendeeFilterParams> CREATOR = new Creator<AttendeeFilterParams>() {
        @Override
        public AttendeeFilterParams createFromParcel(Parcel in) {
            // Reads follow writeToParcel exactly: the filter, then the flags, then the tags.
            AttendeeFilter filter = in.readParcelable(AttendeeFilter.class.getClassLoader());
            // Indexes 0 to 3 hold the twitter, linkedin, facebook and chatter flags in the order
            // writeToParcel wrote them, and they are passed to the constructor in that order.
            boolean[] networks = in.createBooleanArray();
            List<String> tags = in.createStringArrayList();
            return new AttendeeFilterParams(filter,
                    new AttendeeAvailableFilters(networks[0], networks[1], networks[2], networks[3], tags));
        }

        @Override
        public AttendeeFilterParams[] newArray(int size) {
            return new AttendeeFilterParams[size];
        }
    };

    private final AttendeeFilter attendeeFilter;
    private final AttendeeAvailableFilters availableFilters;

    private AttendeeFilterParams(AttendeeFilter attendeeFilter, AttendeeAvailableFilters availableFilters) {
        this.attendeeFilter = attendeeFilter;
        this.availableFilters = availableFilters;
    }

    public static AttendeeFilterParams create(AttendeeFilter attendeeFilter, AttendeeAvailableFilters availableFilters) {
        return new AttendeeFilterParams(attendeeFilter, availableFilters);
    }

    public AttendeeFilter attendeeFilter() {
        return attendeeFilter;
    }

    public AttendeeAvailableFilters availableFilters() {
        return availableFilters;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(attendeeFilter, flags);
        // The flags go in a fixed order that CREATOR reads back by index.
        dest.writeBooleanArray(new boolean[]{availableFilters.twitterAvailable(), availableFilters.linkedinAvailable(),
                availableFilters.facebookAvailable(), availableFilters.chatterAvailable()});
        // The copy gives writeStringList a List; tags() must not be null.
        dest.writeStringList(new ArrayList<>(availableFilters.tags()));
    }
}
