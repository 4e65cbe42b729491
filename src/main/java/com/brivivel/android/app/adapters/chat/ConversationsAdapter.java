/*
 * Shows the conversation list as seen by the profile me, one swipeable row per Conversation.
 * onBindViewHolder builds a ConversationHelper for each row and uses it to derive title, last
 * reply, time, unread counter, mute icon and icon image. Click, mute and delete callbacks receive
 * the bound Conversation. update only replaces the backing list and does not notify the
 * RecyclerView, so a notify or a dispatched diff such as ConversationsListDiffEvaluator.applyDiff
 * has to follow it. The ViewHolder implements SwipeMenuContainer so that ConversationMenuCallback
 * can slide its content to expose the mute and delete buttons.
 */
package com.brivivel.android.app.adapters.chat;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.ConversationHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ToggleImageButton;
import com.brivivel.android.app.widget.notification.CounterFrameLayout;
import com.brivivel.android.app.widget.recyclerview.swipe.SwipeMenuContainer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class ConversationsAdapter extends RecyclerView.Adapter<ConversationsAdapter.ViewHolder> {

    private final Profile me;
    /**
     * Always a list owned by the adapter. update copies the caller's list, so later changes to
     * that list do not reach the adapter.
     */
    private List<Conversation> items;
    private Action1<Conversation> clickListener;

    private Action1<Conversation> muteAction;
    private Action1<Conversation> deleteAction;

    public ConversationsAdapter(Profile me) {
        this.me = me;
        this.items = new ArrayList<>();
    }

    public void setClickListener(Action1<Conversation> clickListener) {
        this.clickListener = clickListener;
    }

    public void setMuteAction(Action1<Conversation> muteAction) {
        this.muteAction = muteAction;
    }

    public void setDeleteAction(Action1<Conversation> deleteAction) {
        this.deleteAction = deleteAction;
    }

    public void update(List<Conversation> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * The view wraps the list current at call time. After a later update it still shows the old
     * list, because update replaces the field.
     */
    public List<Conversation> getItems() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_conversation, parent, false));
    }

    /**
     * Payloads are ignored, so a partial change still rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Context c = holder.itemView.getContext();
        final Conversation conversation = items.get(position);
        ConversationHelper helper = new ConversationHelper(conversation, me);

        // A muted conversation is never bolded, even when it has unread messages.
        boolean bold = !helper.isMuted() && helper.hasUnreadMessages();

        holder.title.setText(helper.getTitle(c));
        // Passing 0 clears the end drawable. Recycled holders need this, or they would keep a
        // previous row's mute icon.
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                helper.isMuted() ? R.drawable.ic_muted : 0, 0);
        holder.lastMessage.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        holder.lastMessage.setTextColor(bold ? holder.unreadMessageColor : holder.defaultMessageColor);
        Utils.setValueOrHide(helper.getLastReply(c), holder.lastMessage);
        holder.lastActivityDate.setText(helper.getLastReplyTime(c));

        holder.newMessagesCounter.setCounterColor(helper.getCounterColor(c));
        holder.newMessagesCounter.setCounterValue(helper.unreadMessagesCount());

        Drawable placeholder = helper.getConversationIconPlaceholder(c, holder.dSize);
        // The same placeholder is shown while loading and when loading fails. The image is resized
        // to the square icon size before center-cropping.
        Picasso.with(c)
                .load(helper.getConversationIconUrl())
                .resize(holder.dSize, holder.dSize)
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .into(holder.icon);

        holder.menuItemMute.setChecked(conversation.muted());
        // The delete button is removed from the menu for conversations without messages.
        holder.menuItemDelete.setVisibility(helper.hasMessages() ? View.VISIBLE : View.GONE);

        // The lambdas capture the Conversation rather than the position, so a click reports the
        // item that was bound even if positions shift later.
        if (clickListener != null) {
            holder.contentView.setOnClickListener(v -> clickListener.call(conversation));
        }
        if (muteAction != null) {
            holder.menuItemMute.setOnClickListener(v -> muteAction.call(conversation));
        }
        if (deleteAction != null) {
            holder.menuItemDelete.setOnClickListener(v -> deleteAction.call(conversation));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row's content and its menu are separate views. SwipeMenuContainer exposes the menu width
     * and lets the swipe callback set the content translation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements SwipeMenuContainer {

        @BindView(R.id.conversation_content)
        View contentView;
        @BindView(R.id.conversation_menu)
        View menuView;
        @BindView(R.id.conversation_menu_mute)
        ToggleImageButton menuItemMute;
        @BindView(R.id.conversation_menu_delete)
        ImageButton menuItemDelete;

        @BindView(R.id.conversation_title)
        TextView title;
        @BindView(R.id.conversation_last_message)
        TextView lastMessage;
        @BindView(R.id.conversation_new_message_counter)
        CounterFrameLayout newMessagesCounter;
        @BindView(R.id.conversation_icon)
        ImageView icon;
        @BindView(R.id.conversation_activity_date)
        TextView lastActivityDate;

        @BindColor(R.color.steel)
        int defaultMessageColor;
        @BindColor(R.color.darth_vader)
        int unreadMessageColor;

        @BindDimen(R.dimen.small_photo_size)
        int dSize;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * This is 0 until the menu view has been laid out, which also limits the swipe to 0.
         */
        @Override
        public float getMenuWidth() {
            return menuView.getWidth();
        }

        @Override
        public float getCurrentTranslation() {
            return contentView.getTranslationX();
        }

        @Override
        public void onDrawMenu(float dX) {
            // contentView is null after the bindings were released, and the row is then left as
            // is.
            if (contentView == null) {
                return;
            }
            float menuWidth = getMenuWidth();
            //move whole view
            contentView.setTranslationX(dX);
            //move the menu at half the distance to disclose it
            if (dX < 0) {
                menuView.setTranslationX((menuWidth + dX) / 2f);
                menuItemMute.setTranslationX((menuWidth + Math.max(-menuWidth, dX) + 1) / 2f);
            } else {
                menuView.setTranslationX((dX - menuWidth) / 2f);
                menuItemMute.setTranslationX((Math.min(menuWidth, dX) - menuWidth - 1) / 2f);
            }
        }
    }
}
