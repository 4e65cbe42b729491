/*
 * Styles one variant of the message bubble: ripple backgrounds, white text, and an error
 * background and time color when the message status is FAILED. updateStackLocation reshapes the
 * corners of the normal, error and deleted backgrounds together, so whichever one onBindData
 * installs already fits the bubble's place in its block. Deleted messages show a fixed string in
 * place of their text.
 */
package com.brivivel.android.app.adapters.chat;

import android.graphics.Color;
import android.view.View;

import butterknife.BindColor;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.utils.ColorUtils;
import com.brivivel.android.app.utils.RoundedCornersDrawable;

public class MyMessageViewHolder extends MessageViewHolder {

    @BindColor(R.color.ocean_blue)
    int myBackgroundColor;
    @BindColor(R.color.steel)
    int defaultDateColor;
    @BindColor(R.color.salmon)
    int errorStatusColor;

    /**
     * Both ripple backgrounds are built once per holder and reused across binds; only their
     * corners change afterwards.
     */
    private final RoundedCornersDrawable defaultBackground
            = RoundedCornersDrawable.rippleDrawable(myBackgroundColor);
    private final RoundedCornersDrawable errorBackground
            = RoundedCornersDrawable.rippleDrawable(ColorUtils.alpha(errorStatusColor, 127));

    public MyMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateStackLocation(StackPosition position) {
        super.updateStackLocation(position);

        // All three drawables are reshaped because the one shown depends on the state of the
        // message bound later.
        updateBackgroundCorners(position, defaultBackground);
        updateBackgroundCorners(position, errorBackground);
        updateBackgroundCorners(position, deletedBackground);
    }

    /**
     * Start and end follow the layout direction. For LAST, only the top-end corner is small. For
     * MIDDLE, both end corners are small. For FIRST and SINGLE, only the bottom-end corner is
     * small.
     */
    private void updateBackgroundCorners(StackPosition position, RoundedCornersDrawable drawable) {
        final boolean isRtL = itemView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        drawable.setRtL(isRtL);

        if (position == StackPosition.LAST) {
            drawable
                    .setTopStartRadius(bigRadius)
                    .setTopEndRadius(smallRadius)
                    .setBottomEndRadius(bigRadius)
                    .setBottomStartRadius(bigRadius);
        } else if (position == StackPosition.MIDDLE) {
            drawable
                    .setTopStartRadius(bigRadius)
                    .setTopEndRadius(smallRadius)
                    .setBottomEndRadius(smallRadius)
                    .setBottomStartRadius(bigRadius);
        } else {
            drawable
                    .setTopStartRadius(bigRadius)
                    .setTopEndRadius(bigRadius)
                    .setBottomEndRadius(smallRadius)
                    .setBottomStartRadius(bigRadius);
        }
    }

    @Override
    public void onBindData(ChatItem item) {
        super.onBindData(item);

        final Message message = (Message) item.get();

        // The deleted styling was already applied by super. Only the text and time color are set here.
        if (message.deleted()) {
            // The text comes from a string resource because the base bind leaves it unset for
            // deleted messages.
            messageView.setText(R.string.you_deleted_message);
            timeView.setTextColor(defaultDateColor);
        } else {
            messageView.setTextColor(Color.WHITE);
            // Every branch sets the time color, so a recycled view keeps none from the item it
            // showed before.
            final boolean isFailed = message.status() == Message.Status.FAILED;
            if (isFailed) {
                messageLayout.setBackground(errorBackground);
                timeView.setTextColor(errorStatusColor);
            } else {
                messageLayout.setBackground(defaultBackground);
                timeView.setTextColor(defaultDateColor);
            }
        }
    }

}
