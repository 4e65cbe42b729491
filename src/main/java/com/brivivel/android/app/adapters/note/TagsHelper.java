/*
 * Builds a tag view for a bookmarkable item by inflating adapter_item_tag, setting its title and
 * then styling the icon or track strip according to the item's concrete type. Sessions hide the
 * icon and show one colored stroke per track. Places, sponsors and exhibitors load an icon through
 * Picasso with padding, and attendees and speakers load a round avatar through AvatarLoader. Any
 * other type keeps the layout's default icon.
 */
package com.brivivel.android.app.adapters.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.TracksStrokesView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class TagsHelper {

    public static View createTagView(Bookmarkable bookmarkable, ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with the parent's layout params but not attached, so the caller
        // must add the returned view to a container itself.
        View tagViewRoot = inflater.inflate(R.layout.adapter_item_tag, parent, false);

        TextView tagText = (TextView) tagViewRoot.findViewById(R.id.tag_text);
        RoundedImageView tagIcon = (RoundedImageView) tagViewRoot.findViewById(R.id.tag_icon);
        LinearLayout tagTracksContainer = (LinearLayout) tagViewRoot.findViewById(R.id.tag_session_tracks_container);

        tagText.setText(bookmarkable.getTitle());

        if (bookmarkable instanceof Session) {
            Session session = (Session) bookmarkable;
            tagIcon.setVisibility(View.GONE);

            // The emptiness check reads track(), but the strokes come from getTrackList(context);
            // when track() is empty the container is hidden and no strokes are added.
            if (session.track().isEmpty()) {
                tagTracksContainer.setVisibility(View.GONE);
            } else {
                for (Track track : session.getTrackList(context)) {
                    TracksStrokesView sessionTracksView = new TracksStrokesView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
                    sessionTracksView.setLayoutParams(params);
                    // Each stroke view gets a single-color array, so a session with three tracks
                    // shows three strokes side by side, each wrap_content wide and as tall as the
                    // container.
                    sessionTracksView.setTrackColors(new int[] { track.parseColor() });
                    tagTracksContainer.addView(sessionTracksView);
                }
                tagTracksContainer.setVisibility(View.VISIBLE);
            }
        } else if (bookmarkable instanceof Place) {
            // The place icon gets 4dp padding on every side and is drawn as a non-oval image.
            int padding = Utils.dipToPixels(context, 4);
            tagIcon.setPadding(padding, padding, padding, padding);
            tagIcon.setOval(false);
            Place place = (Place) bookmarkable;
            Picasso.with(context)
                    .load(place.getGroupIcon())
                    .into(tagIcon);
        } else if (bookmarkable instanceof Attendee) {
            // For attendees, the background is cleared and the image is clipped to an oval before
            // the avatar is loaded at 28dp.
            tagIcon.setBackground(null);
            tagIcon.setOval(true);
            Attendee attendee = (Attendee) bookmarkable;
            AvatarLoader.with(context)
                    .forItem(attendee)
                    .resize(Utils.dipToPixels(context, 28))
                    .into(tagIcon);
        } else if (bookmarkable instanceof Sponsor || bookmarkable instanceof Exhibitor) {
            tagIcon.setOval(false);

            int padding = Utils.dipToPixels(context, 2);
            ViewGroup.LayoutParams layoutParams = tagIcon.getLayoutParams();
            // Only this branch changes the icon's width, to 43dp, and leaves the height from the
            // layout.
            layoutParams.width = Utils.dipToPixels(context, 43);
            tagIcon.setLayoutParams(layoutParams);
            tagIcon.setPadding(padding, padding, padding, padding);

            Picasso.with(context)
                    .load(Utils.nullIfEmptyString(bookmarkable.getIconUrl()))
                    .placeholder(R.drawable.placeholder_organization)
                    .error(R.drawable.placeholder_organization)
                    .into(tagIcon);
        } else if (bookmarkable instanceof Speaker) {
            tagIcon.setOval(true);
            tagIcon.setBackground(null);
            Speaker speaker = (Speaker) bookmarkable;
            AvatarLoader.with(context)
                    .forItem(speaker)
                    .resize(Utils.dipToPixels(context, 28))
                    .into(tagIcon);
        }

        return tagViewRoot;
    }

    /**
     * Declares ButterKnife bindings for the same three view ids that createTagView looks up with
     * findViewById.
     */
    static class TagViewHolder {
        @BindView(R.id.tag_text)
        TextView tagText;

        @BindView(R.id.tag_icon)
        RoundedImageView tagIcon;

        @BindView(R.id.tag_session_tracks_container)
        LinearLayout tagTracksContainer;
    }
}
