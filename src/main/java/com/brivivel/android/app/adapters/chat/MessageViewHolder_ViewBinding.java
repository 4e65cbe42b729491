/*
 * Implements ButterKnife's Unbinder for MessageViewHolder. The constructor looks up the holder's
 * required views, connects the bubble's touch listener to onMessageTouch, and loads its colors and
 * dimensions from resources. unbind undoes the view and listener wiring and may run only once.
 */
package com.brivivel.android.app.adapters.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.AdaptiveFrameLayout;

public class MessageViewHolder_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; a null value marks the bindings as already released.
     */
    private MessageViewHolder target;
    /**
     * Kept here so unbind can remove the touch listener after the holder's own field has been
     * nulled.
     */
    private View messageLayoutView;

    @SuppressLint("ClickableViewAccessibility")
    public MessageViewHolder_ViewBinding(final MessageViewHolder holder, View source) {
        this.target = holder;

        // A missing id or a view of the wrong type raises an exception that names the field.
        holder.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
        holder.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        // One view backs both the messageLayout field and the touch handler, so it is looked up
        // once and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onMessageTouch'");
        holder.messageLayout = Utils.castView(view, R.id.message_layout, "field 'messageLayout'", AdaptiveFrameLayout.class);
        messageLayoutView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.onMessageTouch(v, event);
            }
        });
        holder.editedView = Utils.findRequiredViewAsType(source, R.id.edited, "field 'editedView'", TextView.class);

        final Context context = source.getContext();
        final Resources res = context.getResources();
        // These fill the holder's @BindColor and @BindDimen fields; getDimensionPixelSize converts
        // the dimensions to whole pixels.
        holder.defaultBackgroundColor = ContextCompat.getColor(context, R.color.ghost);
        holder.defaultTextColor = ContextCompat.getColor(context, R.color.steel);

        holder.bigRadius = res.getDimensionPixelSize(R.dimen.radius_large);
        holder.smallRadius = res.getDimensionPixelSize(R.dimen.radius_tiny);
    }

    @Override
    public void unbind() {
        final MessageViewHolder holder = this.target;
        // A second unbind throws instead of passing silently.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        holder.messageView = null;
        holder.timeView = null;
        holder.messageLayout = null;
        holder.editedView = null;

        messageLayoutView.setOnTouchListener(null);
        messageLayoutView = null;
    }

}
