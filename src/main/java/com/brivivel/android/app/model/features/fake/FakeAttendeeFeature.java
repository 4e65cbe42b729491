package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.utils.ProfileUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendees that the server found for a global search, as a section of the results; invited
 * profiles that are not showable are left out unless the hub shows precreated profiles.
 */
public class FakeAttendeeFeature extends Feature {

    public static final String TYPE = "feature-people";

    public final List<Attendee> attendees = new ArrayList<>();

    public FakeAttendeeFeature(List<Attendee> attendees, HubSettings hubSettings, Context context) {
        super(TYPE, TYPE, context.getString(R.string.attendees));
        for (Attendee attendee : attendees) {
            if (hubSettings.showPrecreatedProfiles
                    || ProfileUtils.isPrecreatedShowable(Utils.nullSafe(() -> attendee.profile().inviteStatus(), null))) {
                this.attendees.add(attendee);
            }
        }
    }
}
