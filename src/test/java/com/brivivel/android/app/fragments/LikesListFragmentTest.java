/*
 * Three Robolectric tests each build one screen or view and check what it shows. The first
 * switches MainActivity's content to the likes of one post, waits until the RecyclerView has rows,
 * then reads every row's participant name in order and checks that the progress view is gone. The
 * second inflates tag views through TagsHelper for a session with tracks, a session without tracks
 * and an anonymous Sponsor, then checks their children, sizes and drawables. The third inflates
 * the event card layout and builds its nested holder by reflection to check that every bound field
 * is set.
 */
package com.brivivel.android.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.AppServerTest;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.adapters.delegates.BaseEventCardDelegate;
import com.brivivel.android.app.adapters.note.TagsHelper;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.LikesListParams;
import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The likes of a timeline post as the likes screen shows them against the stand-in server; the tags that notes
 * show for the items they name and the event card rows, whose screens are not in this source set.
 */
@RunWith(RobolectricTestRunner.class)
public class LikesListFragmentTest extends AppServerTest {

    @Test
    public void likesOfAPostListTheUserFirstThenByNameWithoutBannedOrHiddenOnes() throws Exception {
        // the timeline that opens the likes is an event's: the launcher's, of the app's single event
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The params name the post by its id. The list fills asynchronously, so the wait polls
        // until the view exists and has at least one child before anything is read.
        main.contentSwitcher().switchContent(ContentTypes.LIKES, LikesListParams.forPost("po-keynote"));
        awaitUntil(() -> main.findViewById(R.id.likes_list) != null
                && ((RecyclerView) main.findViewById(R.id.likes_list)).getChildCount() > 0);

        RecyclerView likes = main.findViewById(R.id.likes_list);
        List<String> names = new ArrayList<>();
        // Only rows laid out now are children, so this reads the visible names in display order.
        for (int i = 0; i < likes.getChildCount(); i++) {
            names.add(((TextView) likes.getChildAt(i).findViewById(R.id.participant_name)).getText().toString());
        }
        // Comparing the exact list checks both the order and that no other likers appear.
        assertEquals(Arrays.asList("Alex Kim", "Carlos Ruiz", "Dana Osei"), names);
        // This is checked after rows exist, so it confirms the loading indicator is hidden once
        // data has arrived.
        assertEquals(View.GONE, main.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void tagsShowASessionsTrackStrokesAndASponsorWithoutLogoThePlaceholder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup parent = new LinearLayout(context);
        // Each Track is read from JSON with only its color set, through the app's own object
        // mapper.
        Track red = JsonUtils.createObjectMapper().readValue("{\"color\": \"#FF0000\"}", Track.class);
        Track blue = JsonUtils.createObjectMapper().readValue("{\"color\": \"#0000FF\"}", Track.class);
        View sessionTag = TagsHelper.createTagView(new TestSession(Arrays.asList(red, blue)), parent);
        ViewGroup strokes = sessionTag.findViewById(R.id.tag_session_tracks_container);
        assertEquals(View.VISIBLE, strokes.getVisibility());
        // Two tracks give two stroke children in the container, one per Track. The empty list
        // checked next hides the container instead.
        assertEquals(2, strokes.getChildCount());
        assertEquals(View.GONE, TagsHelper.createTagView(new TestSession(new ArrayList<>()), parent)
                .findViewById(R.id.tag_session_tracks_container).getVisibility());

        // The anonymous Sponsor overrides only the title and the icon URL, and the URL is empty so
        // that no logo can be loaded.
        View sponsorTag = TagsHelper.createTagView(new Sponsor() {
            public String getTitle() {
                return "Contoso";
            }

            public String getIconUrl() {
                return "";
            }
        }, parent);
        ImageView logo = sponsorTag.findViewById(R.id.tag_icon);
        assertEquals("Contoso", ((TextView) sponsorTag.findViewById(R.id.tag_text)).getText().toString());
        // The width is compared with 43 dp converted by Utils.dipToPixels, so the check holds at
        // any screen density the test runs with.
        assertEquals(Utils.dipToPixels(context, 43), logo.getLayoutParams().width);
        // The logo view still has a drawable although no icon URL was given.
        assertNotNull(logo.getDrawable());
    }

    @Test
    public void eventCardRowBindsEveryViewOfItsLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The row is inflated against a throwaway LinearLayout with attachToRoot false, so it gets
        // layout params without being added to that parent.
        View row = LayoutInflater.from(context).inflate(R.layout.adapter_item_event_card, new LinearLayout(context), false);
        // the holder, package-private, binds itself through ButterKnife when made
        Object holder = ReflectionHelpers.callConstructor(Class.forName(BaseEventCardDelegate.class.getName() + "$EventViewHolder"),
                ClassParameter.from(View.class, row));
        // Each field name is passed as the assertion message, so a failure says which field was
        // left null.
        for (String field : new String[]{"eventCardIcon", "eventCardName", "eventCardCheckout", "eventCardDate", "circlePitView"}) {
            assertNotNull(field, ReflectionHelpers.getField(holder, field));
        }
    }

    /**
     * A Session with a fixed title and no icon. Its track ids and its Track objects agree on
     * whether any tracks exist.
     */
    private static final class TestSession implements Session {
        private final List<Track> tracks;

        TestSession(List<Track> tracks) {
            this.tracks = tracks;
        }

        public String getTitle() {
            return "Keynote";
        }

        public String getIconUrl() {
            return null;
        }

        public List<String> track() {
            // An empty list gives no ids. Otherwise two ids are returned whatever the list's size,
            // matching the two Tracks the test passes in.
            return tracks.isEmpty() ? new ArrayList<>() : Arrays.asList("t-red", "t-blue");
        }

        public List<Track> getTrackList(Context context) {
            return tracks;
        }
    }
}
