package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.chat.ChatParticipant;

/**
 * Avatars of people: a request for one person's avatar at a size.
 */
public class AvatarLoader {

    private final Context context;
    private int size;

    private AvatarLoader(Context context) {
        this.context = context;
    }

    public static AvatarLoader with(Context context) {
        return new AvatarLoader(context);
    }

    public AvatarLoader forItem(ChatParticipant participant) {
        return this;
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
}
