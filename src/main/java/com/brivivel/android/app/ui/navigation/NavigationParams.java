package com.brivivel.android.app.ui.navigation;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.ui.navigation.params.Empty;

/**
 * Where an object that the global search found, or a feature of the side menu, leads.
 */
public final class NavigationParams {

    private NavigationParams() {
    }

    /**
     * The attendees feature leads to the attendee list. The search finds features, guide items,
     * places and attendees too; the other screens are not in this source set, so those objects
     * lead nowhere and the caller ignores them.
     */
    public static SwitcherParams<?> fromObjectItem(Object item) {
        if (item instanceof Feature && FakeAttendeeFeature.TYPE.equals(((Feature) item).type())) {
            return SwitcherParams.create(ContentTypes.ATTENDEES, Empty.create());
        }
        return null;
    }
}
