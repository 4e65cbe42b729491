package com.brivivel.android.app.model.timeline;

import java.util.Date;

/**
 * An entry of the event's timeline.
 */
public interface TimeLineItem {

    enum EntryType {
        RECENT_ATTENDEES
    }

    String getId();

    Date getTimeStamp();

    EntryType getTimeLineType();
}
