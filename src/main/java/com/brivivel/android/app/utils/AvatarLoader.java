package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.profile.Badge;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Avatars of people: a request for one person's avatar at a size.
 */
public class AvatarLoader {

    private final Context context;
    private int size;
    private String iconUrl;
    private Cache cache;
    private Object cacheKey;

    private AvatarLoader(Context context) {
        this.context = context;
    }

    public static AvatarLoader with(Context context) {
        return new AvatarLoader(context);
    }

    public AvatarLoader forItem(ChatParticipant participant) {
        iconUrl = participant.icon();
        return this;
    }

    public AvatarLoader forItem(Attendee attendee) {
        return forItem(attendee.badge());
    }

    public AvatarLoader forItem(Speaker speaker) {
        iconUrl = speaker.getIconUrl();
        return this;
    }

    public AvatarLoader forItem(Badge badge) {
        iconUrl = badge == null || badge.attrs() == null ? null : badge.attrs().icon();
        return this;
    }

    /**
     * Keeps the placeholder made for the key (a row's holder), so that a row rebound reuses it.
     */
    public AvatarLoader placeholderCache(Cache cache, Object key) {
        this.cache = cache;
        this.cacheKey = key;
        return this;
    }

    /**
     * Shows the person's picture, or the placeholder while there is none.
     */
    public void into(ImageView imageView) {
        Drawable placeholder = cache == null ? placeholder() : cache.get(cacheKey, this);
        if (Utils.isEmpty(iconUrl)) {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageDrawable(placeholder);
            return;
        }
        Picasso.with(context).load(iconUrl).resize(size, size).centerCrop()
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    public AvatarLoader resize(int size) {
        this.size = size;
        return this;
    }

    /**
     * What shows while the picture is missing: a plain disc of the requested size.
     */
    public Drawable placeholder() {
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(ContextCompat.getColor(context, R.color.primary));
        disc.setSize(size, size);
        return disc;
    }

    /**
     * Placeholders already made, one per key.
     */
    public static class Cache {

        private final Map<Object, Drawable> placeholders = new HashMap<>();

        Drawable get(Object key, AvatarLoader loader) {
            Drawable placeholder = placeholders.get(key);
            if (placeholder == null) {
                placeholder = loader.placeholder();
                placeholders.put(key, placeholder);
            }
            return placeholder;
        }
    }
}
