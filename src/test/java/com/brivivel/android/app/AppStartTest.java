/*
 * Robolectric tests that launch MainActivity against the server that AppServerTest starts, and
 * check what reaches the screen. They cover the navigation menu built from the server's features,
 * the pages behind those features, event shortcuts, the chat and settings screens, the
 * notifications list and the attendee filter's result. Each wait sleeps on the test thread while
 * idling the main looper, so background calls can answer and their results get posted. awaitMenu,
 * menuRow and eventRow read the menu from the navigation list's currently attached children.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.chat.ChatParticipantFragment;
import com.brivivel.android.app.fragments.chat.ConversationsFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams;
import com.yheriatovych.reductor.Actions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each test builds its own MainActivity, while the server started in the base class's BeforeClass
 * is shared by the whole class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppServerTest {

    @Test
    public void launcherRunsItsStageEpicsAgainstTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(activity);
        String appId = app.getString(R.string.builder_app_id);

        // a reload sent to the launcher's stage is answered by its epics: fetched from the server, saved by the stage
        app.getAppComponent().dispatcher().dispatch(Actions.from(GlobalAppActions.class)
                .dispatchToAppStage(appId, null, AppSettings.actions.reload()));
        // The stage saves HUB_SETTINGS only after the server answers, so the loop polls storage up
        // to 50 rounds, each a 100 ms sleep plus looper idling, until a value appears.
        HubSettings saved = null;
        for (int i = 0; i < 50 && saved == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            saved = app.getOrCreateAppStageComponent(appId, null).getPersister().load(StorageKeys.HUB_SETTINGS);
        }
        assertNotNull(saved);
        assertTrue(saved.showPoweredBy);
    }

    @Test
    public void menuListsTheServersFeatures() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        List<String> items = awaitMenu(activity);

        // Exactly four rows with these names: an extra or repeated row fails the size check even
        // when all four names appear.
        assertEquals(4, items.size());
        assertTrue(items.containsAll(List.of("Attendees", "Messages", "Venue", "About")));
    }

    @Test
    public void restartShowsTheStagesSavedMenuBeforeTheServerAnswers() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitMenu(first);
        // The menu can show before the config is saved, so wait until the stage has stored the
        // APP_STAGE_CONFIG that the next run must read.
        awaitUntil(() -> first.getAppStageComponent().getPersister().load(StorageKeys.APP_STAGE_CONFIG) != null);

        // the next run: a new app component, store and stages on the same storage
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(first);
        // Clearing the cached stage components through reflection makes the next onCreate build
        // fresh stages, which must read the saved config from storage instead of from memory.
        Field stages = BaseBrivivelApplication.class.getDeclaredField("appStageComponents");
        stages.setAccessible(true);
        ((Map<?, ?>) stages.get(app)).clear();
        // Calls onCreate again on the same application object, rebuilding the app component and
        // store over the same storage.
        app.onCreate();
        // the server answers no call while the test holds it
        synchronized (server) {
            // Four items must appear while the server is blocked, so they can only come from the
            // saved config.
            assertEquals(4, awaitMenu(Robolectric.buildActivity(MainActivity.class).setup().get()).size());
        }
        // the calls it held are answered now: their answers reach this run's store, not the next test's main thread
        for (int i = 0, quiet = 0; i < 50 && quiet < 5; i++, quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0) {
            // quiet counts consecutive rounds in which the looper was idle; five such rounds in a
            // row, or 50 rounds in all, end the wait.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void choosingAWebFeatureShowsItsPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitMenu(activity);

        // Clicks the row found by its visible name; idle then runs what the click posted to the
        // main thread before the screen is read.
        menuRow(activity, "Venue").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WebViewFeatureFragment screen = (WebViewFeatureFragment) activity.getContentFragment();
        WebView page = screen.requireView().findViewById(R.id.web_view);
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so the check needs
        // no real page load.
        assertEquals("https://brivivel.test/venue", shadowOf(page).getLastLoadedUrl());
        // drawn first, under the progress wheel of a loading page
        assertEquals(0, ((ViewGroup) page.getParent()).indexOfChild(page));
    }

    @Test
    public void choosingAnHtmlFeatureShowsItsText() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitMenu(activity);

        menuRow(activity, "About").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WebView page = activity.getContentFragment().requireView().findViewById(R.id.web_view);
        // An HTML feature is loaded as data with a base URL, not as a URL, so the check looks for
        // a phrase inside that data.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Three days of talks"));
    }

    @Test
    public void anEventOpenedFromTheMenuBecomesAShortcutThatOpensItsStage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitMenu(activity);
        // the config of an app of several events, whose menu lists those happening now, given to the launcher's stage:
        // that of the app's single event
        String stageEventId = api(null).fetchYourEvents().toBlocking().value().items.get(0).id();
        // Sends an updated config to the stage of the first event from fetchYourEvents; the test
        // then waits for a row holding an event_checkout view.
        BaseBrivivelApplication.getApp(activity).getAppComponent().dispatcher().dispatch(Actions.from(GlobalAppActions.class)
                .dispatchToAppStage(activity.getAppId(), stageEventId, AppConfigs.actions.updated(
                        new AppStageConfig("updated", "cfg-app", new AppConfigDetails("app", new Appearance(null, null), List.of())))));
        awaitUntil(() -> eventRow(activity) != null);

        eventRow(activity).performClick();

        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        // The shortcut is added after the click returns, so the test polls until exactly one
        // dynamic shortcut exists.
        awaitUntil(() -> shortcuts.getDynamicShortcuts().size() == 1);
        ShortcutInfo shortcut = shortcuts.getDynamicShortcuts().get(0);
        // The shortcut's intent must reopen MainActivity on the same app id, with the shortcut's
        // own id as the event id.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, shortcut.getIntent()).setup().get();
        assertEquals(activity.getAppId(), opened.getAppId());
        assertEquals(shortcut.getId(), opened.getEventId());
    }

    @Test
    public void choosingTheChatFeatureOpensTheConversations() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitMenu(activity);

        menuRow(activity, "Messages").performClick();

        // The chat feature starts a separate activity; Robolectric only records the intent, so the
        // test launches it by hand to check its content fragment.
        ModalEventActivity chat = Robolectric.buildActivity(ModalEventActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(chat.getContentFragment() instanceof ConversationsFragment);
    }

    @Test
    public void notificationsButtonListsTheServersNotificationsNewestFirst() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.notifications_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.notifications_list);
        // Each row is a map whose text entry is compared in list order, so the expected list also
        // pins the newest-first order.
        awaitUntil(() -> list.getCount() > 0);
        List<Object> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            texts.add(((Map<?, ?>) list.getItemAtPosition(i)).get("text"));
        }
        assertEquals(List.of("The keynote moves to Hall B.", "Bea liked your post", "Welcome to the Brivivel Summit!"), texts);
    }

    @Test
    public void userIconOpensTheUsersOwnPageWhoseSettingsItemOpensTheAppSettings() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a tap before the user's attendee has come opens the app settings
        ModalEventActivity[] opened = new ModalEventActivity[1];
        // The tap is repeated on each poll because a tap may open another screen;
        // getNextStartedActivity consumes each intent, so every check sees only the latest tap's.
        awaitUntil(() -> {
            activity.findViewById(R.id.user_icon).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            opened[0] = next == null ? null : Robolectric.buildActivity(ModalEventActivity.class, next).setup().get();
            return opened[0] != null && opened[0].getContentFragment() instanceof ChatParticipantFragment;
        });

        TextView name = opened[0].findViewById(R.id.name_text_view);
        // The name is filled in after the screen opens, so the test polls for it.
        awaitUntil(() -> "Alex Kim".contentEquals(name.getText()));
        // isShown is also false when an ancestor is hidden, so the button must not be visible by
        // any route.
        assertFalse(opened[0].findViewById(R.id.private_message).isShown());

        Toolbar toolbar = opened[0].findViewById(R.id.toolbar);
        // The toolbar holds a single item, the settings action triggered on the next line.
        assertEquals(1, toolbar.getMenu().size());
        toolbar.getMenu().performIdentifierAction(R.id.settings, 0);
        awaitUntil(() -> opened[0].getContentFragment() instanceof AppSettingsFragment);
    }

    @Test
    public void attendeeFilterReturnsTheChosenTagToItsCaller() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts the filter screen for a result, with request code 0, from an empty filter and two
        // available tags.
        activity.contentSwitcher().switchContentForResult(ContentTypes.ATTENDEE_FILTER, AttendeeFilterParams.create(
                AttendeeFilter.empty(), new AttendeeAvailableFilters(true, false, false, false, List.of("Android", "Design"))), 0);
        ModalEventActivity filter = Robolectric.buildActivity(ModalEventActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        ViewGroup tags = filter.findViewById(R.id.interests_layout);
        assertEquals(2, tags.getChildCount());
        // Does not rely on the tag order in the layout: it picks Design at index 0 or 1 by its
        // text.
        View design = tags.getChildAt(((TextView) tags.getChildAt(0)).getText().toString().equals("Design") ? 0 : 1);
        design.performClick();
        // ButterKnife's debounced clicks are re-enabled by a post to the clicked view, which a finished
        // screen never runs: a test that ended right after such a click leaves them off for the next ones
        enableDebouncedClicks();
        filter.findViewById(R.id.apply_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The result code and the parcelable extra are read from the shadow, as the calling screen
        // would receive them.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        AttendeeFilter chosen = shadowOf(filter).getResultIntent().getParcelableExtra(AttendeeFilterFragment.RESULT_FILTER);
        // Only the tapped tag is chosen; the tags are copied to a list so they can be compared
        // with List.of.
        assertEquals(List.of("Design"), new ArrayList<>(chosen.tags()));
    }

    /**
     * The features that the menu lists, once the server's config has come.
     */
    private static List<String> awaitMenu(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.navigation_list);
        List<String> names = new ArrayList<>();
        // Polls up to 50 rounds of 100 ms sleep plus looper idling, and stops at the first round
        // that finds any feature name, so a partly bound list is returned as it stands.
        for (int i = 0; i < 50 && names.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int child = 0; child < list.getChildCount(); child++) {
                // Rows without a feature_name view are skipped.
                TextView name = list.getChildAt(child).findViewById(R.id.feature_name);
                if (name != null) {
                    names.add(name.getText().toString());
                }
            }
        }
        return names;
    }

    /**
     * Searches only the attached children, so a row outside the visible area is not found and
     * fails with AssertionError.
     */
    private static View menuRow(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.navigation_list);
        for (int child = 0; child < list.getChildCount(); child++) {
            TextView feature = list.getChildAt(child).findViewById(R.id.feature_name);
            if (feature != null && feature.getText().toString().equals(name)) {
                return list.getChildAt(child);
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    /**
     * Returns the first child holding an event_checkout view, or null so that awaitUntil can keep
     * polling.
     */
    private static View eventRow(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.navigation_list);
        for (int child = 0; child < list.getChildCount(); child++) {
            if (list.getChildAt(child).findViewById(R.id.event_checkout) != null) {
                return list.getChildAt(child);
            }
        }
        return null;
    }
}
