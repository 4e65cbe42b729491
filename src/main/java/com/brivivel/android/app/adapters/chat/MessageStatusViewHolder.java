/*
 * Shows a delivery-status label for a message. createStatus turns a message and the id of the last
 * message seen by the other side into a Status, and onBindData maps that Status to label text and
 * color.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.chat.Message;

public class MessageStatusViewHolder extends AbstractItemViewHolder<MessageStatusViewHolder.Status> {

    @BindView(R.id.label)
    TextView label;

    @BindColor(R.color.steel)
    int defaultStatusColor;
    @BindColor(R.color.salmon)
    int errorStatusColor;

    public enum Status {
        EMPTY, DELIVERED, SEEN, FAILED
    }

    /**
     * The checks go in order: failed wins over everything, then a sending message shows nothing.
     * Only the message whose id equals lastSeenMessageId is SEEN. A null id, or any other message,
     * is DELIVERED.
     */
    public static Status createStatus(Message message, String lastSeenMessageId) {
        if (message.status() == Message.Status.FAILED) {
            return Status.FAILED;
        }
        if (message.status() == Message.Status.SENDING) {
            return Status.EMPTY;
        }
        if (lastSeenMessageId != null) {
            if (lastSeenMessageId.equals(message.id())) {
                return Status.SEEN;
            }
        }
        return Status.DELIVERED;

    }

    public MessageStatusViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindData(Status status) {
        switch (status) {
            // EMPTY clears only the text. The color left from an earlier bind is invisible with no
            // text.
            case EMPTY:
                label.setText("");
                break;
            // Only a failed message uses the error color. The other labelled states reset to the
            // default color, because holders are recycled.
            case FAILED:
                label.setTextColor(errorStatusColor);
                label.setText(R.string.not_delivered);
                break;
            case SEEN:
                label.setText(R.string.seen);
                label.setTextColor(defaultStatusColor);
                break;
            case DELIVERED:
                label.setText(R.string.not_seen);
                label.setTextColor(defaultStatusColor);
                break;
        }
    }
}
