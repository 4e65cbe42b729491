/*
 * Styles message bubbles that carry an avatar. The avatar shows only for the FIRST or SINGLE
 * message of a block, and the bubble corners follow the same position. onBindData clears the
 * avatar and its click listener. setParticipantAction then loads the participant's avatar, can put
 * the name in front of the time text, and wires avatar clicks. Because that prefix reads the time
 * text written during binding, setParticipantAction has to run after onBindData.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.View;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.RoundedCornersDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import rx.functions.Action1;

public class ParticipantMessageViewHolder extends MessageViewHolder {

    @BindColor(R.color.darth_vader)
    int textColor;
    @BindDimen(R.dimen.chat_avatar_size)
    int iconSize;

    @BindView(R.id.icon_image_view)
    RoundedImageView iconView;

    /**
     * The placeholder cache belongs to this holder and is handed to the avatar loader together
     * with the holder.
     */
    private final AvatarLoader.Cache avatarCache = new AvatarLoader.Cache();
    private final RoundedCornersDrawable backgroundDrawable
            = RoundedCornersDrawable.rippleDrawable(defaultBackgroundColor);

    public ParticipantMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateStackLocation(StackPosition position) {
        super.updateStackLocation(position);

        final boolean isHideIcon = position != StackPosition.FIRST && position != StackPosition.SINGLE;
        // INVISIBLE rather than GONE keeps the avatar's space, so the bubbles of a block stay
        // aligned.
        iconView.setVisibility(isHideIcon ? View.INVISIBLE : View.VISIBLE);

        updateBackgroundCorners(position, backgroundDrawable);
        updateBackgroundCorners(position, deletedBackground);
    }

    /**
     * The top-start corner is always small. The bottom-start corner is also small for FIRST and
     * MIDDLE, while LAST and SINGLE round it fully.
     */
    private void updateBackgroundCorners(StackPosition position, RoundedCornersDrawable drawable) {
        final boolean isRtL = itemView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        drawable.setRtL(isRtL);

        if (position == StackPosition.LAST || position == StackPosition.SINGLE) {
            drawable
                    .setTopStartRadius(smallRadius)
                    .setTopEndRadius(bigRadius)
                    .setBottomEndRadius(bigRadius)
                    .setBottomStartRadius(bigRadius);

        } else {
            drawable
                    .setTopStartRadius(smallRadius)
                    .setTopEndRadius(bigRadius)
                    .setBottomEndRadius(bigRadius)
                    .setBottomStartRadius(smallRadius);
        }
    }

    @Override
    public void onBindData(ChatItem item) {
        super.onBindData(item);

        // Cleared so a recycled holder does not show, or react through, an earlier participant's
        // avatar before setParticipantAction runs.
        iconView.setImageDrawable(null);
        iconView.setOnClickListener(null);

        final Message message = (Message) item.get();

        if (message.deleted()) {
            messageView.setText(R.string.message_was_deleted);
        } else {
            // A deleted message keeps the deleted background the base bind installed.
            messageLayout.setBackground(backgroundDrawable);
            messageView.setTextColor(textColor);
        }
    }

    public void setParticipantAction(ChatParticipant participant, boolean showNames, Action1<ChatParticipant> action) {
        if (showNames) {
            // The name and a comma go in front of the time text that onBindData wrote.
            timeView.setText(String.format("%s, %s", participant.name(), timeView.getText()));
        }

        AvatarLoader.with(itemView.getContext())
                .forItem(participant)
                .placeholderCache(avatarCache, this)
                .resize(iconSize)
                .into(iconView);

        // A null action removes the avatar's click listener.
        if (action == null) {
            iconView.setOnClickListener(null);
        } else {
            iconView.setOnClickListener(v -> action.call(participant));
        }
    }

}
