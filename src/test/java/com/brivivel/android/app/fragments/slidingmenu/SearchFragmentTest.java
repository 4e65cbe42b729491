/*
 * Opens the search screen from MainActivity's search button and checks three things: closing it
 * after a lifecycle round trip, the analytics event a query leaves on the server, and opening a
 * found attendee. Each test builds the ModalEventActivity from the intent MainActivity started,
 * since Robolectric records started activities instead of launching them.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.AppServerTest;
import com.brivivel.android.app.AppStartTest;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.chat.ChatParticipantFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The search screen's subscriptions, added when its view is made, outlive a pause, and report what is searched; run
 * against the stand-in server as AppStartTest starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest extends AppServerTest {

    @Test
    public void searchClosesAfterTheAppWentToTheBackgroundAndBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.search_button).performClick();
        ActivityController<ModalEventActivity> modal = Robolectric.buildActivity(ModalEventActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();

        // Pausing, stopping, starting and resuming again mimics a trip to the background; the
        // close button must still finish the screen afterwards.
        modal.pause().stop().start().resume();
        modal.get().findViewById(R.id.search_close).performClick();
        // Idling the main looper runs any work the click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(modal.get().isFinishing());
    }

    @Test
    public void aSearchIsReportedToKeenAtTheStandInServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.search_button).performClick();
        ModalEventActivity modal = Robolectric.buildActivity(ModalEventActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) modal.findViewById(R.id.search_text)).setText("keynote");

        // Typing alone triggers the search; the test polls the events the server recorded for the
        // project id and the builder_app collection until one has action app_search and the typed
        // query.
        awaitUntil(() -> server.keenEvents(activity.getString(R.string.keen_project_id), "builder_app").stream()
                .anyMatch(event -> event.path("action").asText().equals("app_search") && event.path("query").asText().equals("keynote")));
    }

    @Test
    public void aFoundAttendeeOpensTheirPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.search_button).performClick();
        ModalEventActivity search = Robolectric.buildActivity(ModalEventActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_text)).setText("novak");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // the attendees' section header, then Bea Novak
        awaitUntil(() -> found.getChildCount() == 2);

        // Index 1 skips the section header at index 0.
        found.getChildAt(1).performClick();

        // The same modal activity swaps its content to the participant screen, which must show the
        // found attendee's name.
        awaitUntil(() -> search.getContentFragment() instanceof ChatParticipantFragment
                && "Bea Novak".contentEquals(((TextView) search.findViewById(R.id.name_text_view)).getText()));
    }
}
