package com.brivivel.android.app.ui.navigation;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.ui.navigation.params.Empty;

/**
 * Where an object that the global search found, or a feature of the side menu, leads.
 */
public final class NavigationParams {

    private static final String CHAT_FEATURE = "feature-chat";

    private NavigationParams() {
    }

    /**
     * An attendee opens their page, the attendees feature the attendee list and the chat feature
     * the conversations. A web feature opens its page from the side menu itself (the search finds
     * none); no other object's screen is in this source set, so it leads nowhere and the caller
     * ignores it.
     */
    public static SwitcherParams<?> fromObjectItem(Object item) {
        if (item instanceof Attendee) {
            return SwitcherParams.create(ContentTypes.ATTENDEE, AttendeeParams.create((Attendee) item));
        }
        if (item instanceof Feature && FakeAttendeeFeature.TYPE.equals(((Feature) item).type())) {
            return SwitcherParams.create(ContentTypes.ATTENDEES, Empty.create());
        }
        if (item instanceof Feature && CHAT_FEATURE.equals(((Feature) item).type())) {
            return SwitcherParams.create(ContentTypes.CONVERSATIONS, Empty.create());
        }
        return null;
    }
}
