package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.requestademo.HubSettings;

import java.util.List;

/**
 * The attendee picker for a mention: searches the attendees by the text typed after the trigger.
 */
public interface MentionAttendeesPresenter {

    void attachView(View view);

    void detachView();

    void closeClicked();

    void attendeeClicked(AttendeeStripped attendee);

    void loadAttendee(String subPart);

    interface View {

        void setAttendeesSettings(HubSettings hubSettings);

        void closeView();

        void mentionAttendee(AttendeeStripped attendee);

        void showAttendees(List<AttendeeStripped> attendees);

        void showLoadingError();
    }
}
