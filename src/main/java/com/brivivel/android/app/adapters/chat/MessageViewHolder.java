/*
 * Base view holder for a single chat message bubble: binding fills the text, text style, edited
 * label, size tuning and time, and subclasses add their own backgrounds, colors and deleted text.
 * findStackPosition sorts a list position into a StackPosition, which is the input
 * updateStackLocation takes to decide whether the time row shows; subclasses also reshape the
 * bubble corners there. A touch on the bubble stores its coordinates in a MessageMenuCreator. A
 * later click hands that creator to the listener set through setMenuActionListener, so a context
 * menu can open at the touched point.
 */
package com.brivivel.android.app.adapters.chat;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnTouch;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.adapters.sections.ItemType;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.utils.RoundedCornersDrawable;
import com.brivivel.android.app.widget.AdaptiveFrameLayout;

import java.util.List;

import rx.functions.Action1;

public abstract class MessageViewHolder extends AbstractItemViewHolder<ChatItem> {

    /**
     * Corner radii used by subclasses when they shape the bubble backgrounds; they are filled in
     * by the binding class.
     */
    @BindDimen(R.dimen.radius_large)
    int bigRadius;
    @BindDimen(R.dimen.radius_tiny)
    int smallRadius;
    @BindColor(R.color.ghost)
    int defaultBackgroundColor;
    @BindColor(R.color.steel)
    int defaultTextColor;

    @BindView(R.id.message_layout)
    public AdaptiveFrameLayout messageLayout;
    @BindView(R.id.message)
    public TextView messageView;
    @BindView(R.id.edited)
    TextView editedView;
    @BindView(R.id.time)
    public TextView timeView;

    /**
     * Shared by both subclasses: the base bind installs it for deleted messages, and subclasses
     * reshape its corners in updateStackLocation.
     */
    protected final RoundedCornersDrawable deletedBackground
            = RoundedCornersDrawable.colorDrawable(defaultBackgroundColor);

    /**
     * Set by each touch on the bubble, and cleared on bind and after a click has used it, so a
     * click opens a menu only for a touch made on the current item.
     */
    private MessageMenuCreator messageMenuCreator;
    /**
     * Five minutes in milliseconds, 1000 × 60 × 5 = 300000; messages from one owner this far apart
     * or more fall into separate blocks.
     */
    private static final long SHOW_IN_ANOTHER_BLOCK_INTERVAL = (long) (1000f * 60f * 5f); /* millis */

    /**
     * Where a message sits in a run of neighbouring messages from one owner; items that are not
     * messages are always SINGLE.
     */
    public enum StackPosition {
        SINGLE, FIRST, MIDDLE, LAST;
        /**
         * The item at position + 1 decides whether the current message begins a block, and the
         * item at position - 1 decides whether it ends one. For example, if position + 1 has
         * another owner and position - 1 has the same owner two minutes later, isBeginNew is true
         * and isEndNew is false, giving FIRST.
         */
        public static StackPosition findStackPosition(List<ChatItem> items, int position) {
            final ChatItem current = items.get(position);
            if (!current.isMessageType()) return SINGLE;
            final ChatItem neighbourChatItem = items.get(position + 1);
            final ChatItem neighbourMessage;
            // A status row between two messages is skipped so it does not split their block.
            if (neighbourChatItem.getType() == ChatItem.Type.MESSAGE_STATUS) {
                neighbourMessage = items.get(position + 2); /* skip message status and take a closer one */
            } else {
                neighbourMessage = neighbourChatItem;
            }
            boolean isBeginNew = isOnBlockEdge(neighbourMessage, current);

            // Position 0 has no neighbour on this side, so it always ends a block.
            boolean isEndNew = position == 0
                    || isOnBlockEdge(current, items.get(position - 1));

            if (isBeginNew && isEndNew) {
                return SINGLE;
            }
            if (isBeginNew) {
                return FIRST;
            }
            if (isEndNew) {
                return LAST;
            }
            return MIDDLE;
        }

        /**
         * Items of different types always form an edge. For items of the same type, differing
         * owners form an edge. Otherwise the gap is the second argument's creation time minus the
         * first's, so it reaches the interval only when the second was created later: a gap of
         * 240000 ms stays in one block, while 300000 ms splits it.
         */
        private static boolean isOnBlockEdge(ChatItem message, ChatItem nextToMessage) {
            if (message.getType() == nextToMessage.getType()) {
                final Message messageContent = (Message) message.get();
                final Message nextMessage = (Message) nextToMessage.get();
                if (!messageContent.ownerId().equals(nextMessage.ownerId())) {
                    return true;
                }
                final long timeDiff = nextMessage.createdAt().getTime() - messageContent.createdAt().getTime();
                return timeDiff >= SHOW_IN_ANOTHER_BLOCK_INTERVAL;
            }
            return true;
        }
    }

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Records where the finger landed and returns false, leaving the event unconsumed so the
     * bubble's normal click still fires.
     */
    @OnTouch
    boolean onMessageTouch(View view, MotionEvent event) {
        messageMenuCreator = new MessageMenuCreator(view, event.getX(), event.getY());
        return false;
    }

    public void updateStackLocation(StackPosition position) {
        /* time is shown only for the first or single message of a block */
        boolean isHideBackground = position != StackPosition.FIRST && position != StackPosition.SINGLE;
        timeView.setVisibility(isHideBackground ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindData(ChatItem item) {
        // Drops any touch recorded while this recycled holder showed an earlier item.
        messageMenuCreator = null;
        final Message message = (Message) item.get();
        final Context context = itemView.getContext();

        final String text = message.content().text();
        // Deleted messages get the deleted background and smaller text; subclasses supply the text
        // itself.
        if (message.deleted()) {
            messageLayout.setBackground(deletedBackground);
            TextViewCompat.setTextAppearance(messageView, R.style.Text_12);
            // The color is set after the text appearance so it wins over any color the style
            // applies.
            messageView.setTextColor(defaultTextColor);
            editedView.setVisibility(View.GONE);
        } else {
            messageView.setText(text);
            TextViewCompat.setTextAppearance(messageView, R.style.Text_16);
            editedView.setVisibility(message.edited() ? View.VISIBLE : View.GONE);
            // Size tuning is installed only for messages that are not deleted.
            messageLayout.setSizeTuner(new MessageSizeTunerImpl());
        }

        // Shows only the clock time of creation, formatted for the device's locale and time zone.
        timeView.setText(DateUtils.formatDateTime(context, message.createdAt().getTime(), DateUtils.FORMAT_SHOW_TIME));
    }

    /**
     * A null action removes the click listener; otherwise a click is passed on only if a touch was
     * recorded first.
     */
    public void setMenuActionListener(Action1<MessageMenuCreator> action) {
        if (action == null) {
            messageLayout.setOnClickListener(null);
        } else {
            messageLayout.setOnClickListener(v -> notifyClick(action));
        }
    }

    /**
     * The creator is cleared after one use, so a second click without a new touch does nothing.
     */
    private void notifyClick(Action1<MessageMenuCreator> action) {
        if (messageMenuCreator != null) {
            action.call(messageMenuCreator);
            messageMenuCreator = null;
        }
    }

    /**
     * Holds the touched view and the touch point so a context menu can be opened at that point
     * later.
     */
    public static class MessageMenuCreator {

        private final View view;
        private final float x;
        private final float y;

        public MessageMenuCreator(View view, float x, float y) {
            this.view = view;
            this.x = x;
            this.y = y;
        }

        public void createContextMenu() {
            // Before Android N (API 24), showContextMenu takes no coordinates, so on those
            // versions the menu is not anchored to the touch point.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                view.showContextMenu();
            } else {
                view.showContextMenu(x, y);
            }
        }

    }

}
