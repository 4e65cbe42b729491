/*
 * Picks the animation executor for each chat list item that is added, removed or changed, and
 * falls back to the default factory for every other case. Only a message item added at adapter
 * position 0 gets a custom add animation. If it is the user's own message still in SENDING status,
 * it grows out of the input field, which is why the parent view is kept. Any other message at
 * position 0 uses a generic new-message animation. Removing the user's own message and changing
 * one message holder into another also get chat-specific executors.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.chat.ChatAdapter;
import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.adapters.chat.MessageViewHolder;
import com.brivivel.android.app.adapters.chat.MyMessageViewHolder;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.widget.recyclerview.animation.AbstractItemAnimationExecutorFactory;
import com.brivivel.android.app.widget.recyclerview.animation.DefaultItemAnimationExecutorFactory;
import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

public class ChatItemAnimationExecutorFactoryImpl extends DefaultItemAnimationExecutorFactory {
    public static final long ADD_DURATION = 350L;
    public static final long MOVE_DURATION = 210L;

    private final View parentView; // root view the add animation binds its views from
    private final ChatAdapter adapter;

    public ChatItemAnimationExecutorFactoryImpl(View parentView, ChatAdapter adapter) {
        this.parentView = parentView;
        this.adapter = adapter;
    }

    @Override
    public ItemAnimationExecutor createAddExecutor(RecyclerView.ViewHolder holder) {
        // getAdapterPosition can return -1 (NO_POSITION) for a holder whose position is unknown,
        // so the position-0 test fails and the default add animation runs.
        int newItemPosition = holder.getAdapterPosition();
        // The position test runs first, so getItem is only called for position 0.
        if (newItemPosition == 0 && adapter.getItem(newItemPosition).isMessageType()) {
            ChatItem chatItem = adapter.getItem(newItemPosition);
            // The casts assume a MESSAGE_MY item wraps a Message and is bound to a
            // MyMessageViewHolder; any other pairing throws ClassCastException here.
            if (chatItem.getType() == ChatItem.Type.MESSAGE_MY &&
                    ((Message) chatItem.get()).status() == Message.Status.SENDING) {
                return new MyMessageAddExecutorImpl((MyMessageViewHolder) holder, parentView);
            }
            return new NewMessageAddExecutorImpl(holder);
        }
        return super.createAddExecutor(holder);
    }

    @Override
    public ItemAnimationExecutor createRemoveExecutor(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyMessageViewHolder) {
            return new MessageRemoveExecutorImpl(holder);
        }
        return super.createRemoveExecutor(holder);
    }

    @Override
    protected ItemAnimationExecutor buildChangeExecutor(AbstractItemAnimationExecutorFactory.ChangeInfo changeInfo) {
        // Both holders must be MessageViewHolder because MessageChangeExecutorImpl casts both of
        // them when it compares their message texts.
        if (changeInfo.oldHolder() instanceof MessageViewHolder &&
            changeInfo.newHolder() instanceof MessageViewHolder) {
            return new MessageChangeExecutorImpl(changeInfo);
        }
        return super.buildChangeExecutor(changeInfo);
    }
}
