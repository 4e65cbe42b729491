/*
 * Builds launcher shortcuts for events and registers up to four of them as dynamic shortcuts. Each
 * shortcut opens its event through an intent and is labelled with the event card name or a
 * fallback string. Its icon comes from the event's icon URL, downloaded synchronously with Picasso
 * and rounded. When there is no URL or the download fails, a generated adaptive placeholder is
 * used instead. Picasso's get() must not run on the main thread, so createEventShortcut and
 * addDynamicShortcuts must be called from a background thread when an icon URL is present.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.widget.LollipopInsetDrawable;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

public class ShortcutUtils {

    /**
     * Events after the fourth are ignored by addDynamicShortcuts.
     */
    private static final int MAX_SHORTCUTS_COUNT = 4;

    public static ShortcutInfoCompat createEventShortcut(Context context, String hubId, Event event) {

        Intent shortcutIntent = IntentUtils.createOpenEventIntent(context, hubId, event.id());
        // Shortcut intents must carry an action, or the shortcut builder rejects them.
        shortcutIntent.setAction("open_event_shortcut");
        // Opening the shortcut clears any existing task and starts the event screen in a fresh
        // one.
        shortcutIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        );

        String shortcutName = event.card().name();
        if (Utils.isEmpty(shortcutName)) {
            shortcutName = context.getString(R.string.goto_event);
        }

        // The event id doubles as the shortcut id, so building a shortcut for the same event again
        // produces the same id.
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, event.id())
                .setShortLabel(shortcutName)
                .setLongLabel(shortcutName)
                .setIntent(shortcutIntent);

        // An empty iconUrl leads straight to the placeholder icon, without any network request.
        String iconUrl = Utils.nullSafe(() -> event.card().icon().getURL());

        if (Utils.isEmpty(iconUrl)) {
            // The placeholder is wrapped as an adaptive bitmap, while the downloaded image below
            // is a plain bitmap.
            return builder.setIcon(IconCompat.createWithAdaptiveBitmap(createDefaultAdaptiveEventIcon(context))).build();
        }

        try {
            // The download blocks the calling thread; an IOException is caught and swaps in the
            // placeholder.
            builder.setIcon(IconCompat.createWithBitmap(createEventIcon(context, iconUrl)));
        } catch (IOException e) {
            // if image not available use the default icon
            builder.setIcon(IconCompat.createWithAdaptiveBitmap(createDefaultAdaptiveEventIcon(context)));
        }

        return builder.build();
    }

    private static Bitmap createEventIcon(Context context, String iconUrl) throws IOException {
        // A 48dp square with a 24dp corner radius, which is half the side, so the icon is drawn as
        // a circle.
        int size = Utils.dipToPixels(context, 48);
        Bitmap event = Picasso.with(context)
                .load(iconUrl)
                .resize(size, size)
                .get();

        // ARGB_8888 keeps an alpha channel, so the area outside the rounded shape stays
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        // Draw the event image with rounded corners
        Canvas canvas = new Canvas(bitmap);

        com.makeramen.roundedimageview.RoundedDrawable drawable = com.makeramen.roundedimageview.RoundedDrawable.fromBitmap(event)
                .setCornerRadius(Utils.dipToPixels(context, 24));
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private static Bitmap createDefaultAdaptiveEventIcon(Context context) {

        Drawable background = new ColorDrawable(androidx.core.content.ContextCompat.getColor(context, R.color.ghost));
        Drawable foreground = new LollipopInsetDrawable(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.placeholder_event_shortcut_icon),
                Utils.dipToPixels(context, 18)
        );
        LayerDrawable adaptive = new LayerDrawable(new Drawable[] {background, foreground});
        // 108dp is the adaptive-icon canvas size. An 18dp inset on each side leaves the
        // placeholder art in the central 72dp.
        int size = Utils.dipToPixels(context, 108);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        adaptive.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        adaptive.draw(canvas);

        return bitmap;
    }

    public static void addDynamicShortcuts(Context context, String hubId, List<Event> events) {
        // Example: ten events add four shortcuts, and two events add two. Each iteration may block
        // while its icon downloads.
        for (int i = 0; i < Math.min(MAX_SHORTCUTS_COUNT, events.size()); i++) {
            DynamicShortcutManagerCompat.addDynamicShortcut(context, createEventShortcut(context, hubId, events.get(i)));
        }
    }
}
