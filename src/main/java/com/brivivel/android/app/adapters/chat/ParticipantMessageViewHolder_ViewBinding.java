/*
 * Extends the base binding with the avatar view and with ParticipantMessageViewHolder's text color
 * and avatar size. unbind clears the avatar field and then hands over to the base class, which
 * releases the shared views and the touch listener.
 */
package com.brivivel.android.app.adapters.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ParticipantMessageViewHolder_ViewBinding extends MessageViewHolder_ViewBinding {

    /**
     * A separate reference, because the base class keeps its own target private; it also guards
     * against a second unbind before the base check runs.
     */
    private ParticipantMessageViewHolder target;

    public ParticipantMessageViewHolder_ViewBinding(ParticipantMessageViewHolder holder, View source) {
        super(holder, source);
        this.target = holder;

        holder.iconView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconView'", RoundedImageView.class);

        final Context context = source.getContext();
        final Resources res = context.getResources();
        holder.textColor = ContextCompat.getColor(context, R.color.darth_vader);
        // The avatar size in whole pixels, later passed to the loader's resize.
        holder.iconSize = res.getDimensionPixelSize(R.dimen.chat_avatar_size);
    }

    @Override
    public void unbind() {
        final ParticipantMessageViewHolder holder = this.target;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        holder.iconView = null;

        super.unbind();
    }

}
