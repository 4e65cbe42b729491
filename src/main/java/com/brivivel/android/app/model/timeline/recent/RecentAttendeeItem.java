/*
 * Timeline entry that groups recently seen attendees into a top list and an other list. It takes
 * its timestamp from the newest top attendee and is built through an AutoValue builder.
 */
package com.brivivel.android.app.model.timeline.recent;

import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.Utils;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@AutoValue
public abstract class RecentAttendeeItem implements TimeLineItem {

    public abstract List<AttendeeStripped> topRecents();
    public abstract List<AttendeeStripped> otherRecents();

    /**
     * Constant, so every instance reports the same id.
     */
    @Override
    public String getId() {
        return "recent-attendee";
    }

    /**
     * Newest createdAt among topRecents only; otherRecents is ignored. Collections.max throws
     * NoSuchElementException when topRecents is empty.
     */
    @Override
    public Date getTimeStamp() {
        return Collections.max(
                topRecents(), Utils.compareBy(AttendeeStripped::createdAt)).createdAt();
    }

    @Override
    public EntryType getTimeLineType() {
        return EntryType.RECENT_ATTENDEES;
    }

    /**
     * Both lists must be set before build(), or it throws IllegalStateException.
     */
    public static Builder builder() {
        return new AutoValue_RecentAttendeeItem.Builder();
    }


    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder topRecents(List<AttendeeStripped> attendees);
        public abstract Builder otherRecents(List<AttendeeStripped> attendees);
        public abstract RecentAttendeeItem build();
    }
}
