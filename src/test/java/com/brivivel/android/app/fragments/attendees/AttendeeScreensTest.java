/*
 * Robolectric tests open the side menu's Attendees entry in MainActivity through openAttendees and
 * then drive the list: paging, sorting through the sort dialog, opening an attendee's page, adding
 * them to contacts, and searching within a filter. The last test instead opens the mention picker
 * through the content switcher and reads the attendee it returns. Started activities are not run
 * on their own. Each test takes the intent from the shadow's queue of started activities and
 * builds ModalEventActivity from it. names reads only the rows laid out now, so every list check
 * waits in awaitUntil until those rows match.
 */
package com.brivivel.android.app.fragments.attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.AppServerTest;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.Empty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendee list from the side menu, its filtered search and the mention picker, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendeeScreensTest extends AppServerTest {

    @Test
    public void menuAttendeesListsAPageThenTheNextAndResortsByLastName() throws Exception {
        MainActivity activity = openAttendees();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first load brings 20 items. Scrolling to the last of them loads the next page, and a
        // count of 22 means that page added two.
        awaitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Alex Kim", names(list).get(0));

        list.scrollToPosition(19);
        awaitUntil(() -> list.getAdapter().getItemCount() == 22);
        // The list scrolls back to the top so that the first row read after resorting is the first
        // item.
        list.scrollToPosition(0);

        activity.findViewById(R.id.sort_button).performClick();
        // Idling the main looper lets the click's dialog show before it is fetched as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // the presenter offers neither the rating nor NONE
        assertEquals(3, options.getCount());
        // Position 1 is Last name. The click passes position 1 and id 1, as a tap on that entry
        // would.
        assertEquals("Last name", options.getItemAtPosition(1));
        options.performItemClick(null, 1, 1);
        // The resort reaches the rows asynchronously, so the wait lasts until the first row
        // changes from Alex Kim to Ines Alves.
        awaitUntil(() -> !names(list).isEmpty() && names(list).get(0).equals("Ines Alves"));
        assertEquals("Sort: Last name", ((TextView) activity.findViewById(R.id.sort_button)).getText().toString());

        // After the resort, child 0 is Ines Alves, so the page that opens should show that name.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the attendee's page comes up on top of the launcher
        Activity page = Robolectric.buildActivity(ModalEventActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // contentEquals compares with the TextView's CharSequence directly, and the wait covers
        // the page's asynchronous load.
        awaitUntil(() -> "Ines Alves".contentEquals(((TextView) page.findViewById(R.id.name_text_view)).getText()));
    }

    @Test
    public void addToContactsOnAnotherAttendeesPageStartsTheInsertWithTheirNameButNoEmailThatTheEventHides() throws Exception {
        MainActivity activity = openAttendees();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The test waits until the second visible row is this person, so the click lands on that
        // attendee and not on whoever happens to load first.
        awaitUntil(() -> names(list).size() > 1 && names(list).get(1).equals("Bea Novak"));
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity page = Robolectric.buildActivity(ModalEventActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // The menu item appears only once the page has loaded. The size check then asserts that it
        // is the toolbar's sole action.
        awaitUntil(() -> toolbar.getMenu().findItem(R.id.add_to_contacts) != null);
        assertEquals(1, toolbar.getMenu().size());
        toolbar.getMenu().performIdentifierAction(R.id.add_to_contacts, 0);
        // Robolectric records the insert intent instead of launching it, so its extras can be read
        // directly.
        Intent insert = shadowOf(page).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals("Bea Novak", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("Northwind", insert.getStringExtra(ContactsContract.Intents.Insert.COMPANY));
        // Bea's badge has an email, which the event's hub settings hide
        assertNull(insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
    }

    @Test
    public void filteredListSearchesTheTypedTextWithinTheFilterReturnedToIt() throws Exception {
        MainActivity activity = openAttendees();
        activity.findViewById(R.id.search_button).performClick();
        // The wait covers both the fragment swap and the filters frame being shown, since the
        // frame may appear later than the fragment.
        awaitUntil(() -> activity.getContentFragment() instanceof AttendeeFilteredListFragment
                && activity.findViewById(R.id.filters_frame).isShown());
        // The false default makes this fail unless opening the filtered list wrote the flag to the
        // app's shared preferences.
        assertTrue(activity.getAppSharedPreferences().getBoolean("filter_tooltip_showed", false));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the whole list first, as a user sees it before typing
        awaitUntil(() -> names(list).size() > 5);
        ((EditText) activity.findViewById(R.id.search_text)).setText("north");
        // The text finds five attendees. List.of equality checks their order as well.
        awaitUntil(() -> names(list).equals(List.of("Bea Novak", "Emil Berg", "Kira Chen", "Pavel Horak", "Umar Mendes")));

        activity.findViewById(R.id.filters_frame).performClick();
        // The filter screen is started for a result. The test does not run it and instead hands
        // back a one-tag filter through receiveResult, which reaches the activity's result
        // handling.
        Intent filterScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(filterScreen, Activity.RESULT_OK,
                new Intent().putExtra(AttendeeFilterFragment.RESULT_FILTER, AttendeeFilter.fromSingleTag("Design")));
        // The Design tag narrows the five text matches to one, and the count label then reads "1
        // found".
        awaitUntil(() -> names(list).equals(List.of("Bea Novak")));
        assertEquals("1 found", ((TextView) activity.findViewById(R.id.filter_results_count)).getText().toString());

        activity.findViewById(R.id.filter_results_clear).performClick();
        // Clearing the filter keeps the typed text, so the list goes back to its five text matches
        // and the results bar hides.
        awaitUntil(() -> names(list).size() == 5 && !activity.findViewById(R.id.filter_results_view).isShown());
    }

    @Test
    public void mentionPickerListsWhatTheTextAfterTheTriggerFindsAndReturnsThePick() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The picker is started for a result with request code 0, so it is built from the recorded
        // intent.
        activity.contentSwitcher().switchContentForResult(ContentTypes.MENTIONS, Empty.create(), 0);
        ModalEventActivity picker = Robolectric.buildActivity(ModalEventActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);

        ((EditText) picker.findViewById(R.id.mention_query)).setText("@novak");
        awaitUntil(() -> names(list).equals(List.of("Bea Novak")));
        list.getChildAt(0).performClick();

        // Tapping the row sets RESULT_OK and puts the picked AttendeeStripped under
        // RESULT_ATTENDEE, which is read back by its profile id.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AttendeeStripped picked = (AttendeeStripped) shadowOf(picker).getResultIntent()
                .getSerializableExtra(MentionsFragment.RESULT_ATTENDEE);
        assertEquals("p-bea", picked.profileId());
    }

    /** The side menu's Attendees item chosen in the launcher. */
    private static MainActivity openAttendees() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.navigation_list);
        // A one-element array lets the lambda store the row it finds, because a local variable
        // captured by a lambda must be effectively final.
        View[] item = new View[1];
        awaitUntil(() -> {
            // The menu loads asynchronously, so each poll scans the laid-out rows again. It stops
            // at the first row whose feature_name reads Attendees, and rows without that view
            // leave the slot null.
            for (int child = 0; child < menu.getChildCount() && item[0] == null; child++) {
                TextView name = menu.getChildAt(child).findViewById(R.id.feature_name);
                item[0] = name != null && name.getText().toString().equals("Attendees") ? menu.getChildAt(child) : null;
            }
            return item[0] != null;
        });
        item[0].performClick();
        // Idling lets the click's fragment change commit before the content fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getContentFragment() instanceof AttendeeFragment);
        return activity;
    }

    /** The names on the list's rows that show now. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every row read here must carry a participant_name TextView.
        for (int child = 0; child < list.getChildCount(); child++) {
            names.add(((TextView) list.getChildAt(child).findViewById(R.id.participant_name)).getText().toString());
        }
        return names;
    }
}
