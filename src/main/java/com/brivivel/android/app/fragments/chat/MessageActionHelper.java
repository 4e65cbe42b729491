/*
 * Runs the message composer and the long-press menu for chat messages inside a given root view.
 * The atomic editing flag decides whether typed text becomes a new message or replaces an existing
 * one. The message field links menu creation, item clicks and editing. The host must call onResume
 * and onPause to install and remove a window callback wrapper that notices when a context menu
 * closes. It must also set a ConversationHelper before any menu is built. Results go out through
 * the action setters, and an action left null is skipped.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.Context;
import android.os.Build;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.chat.ChatAdapter;
import com.brivivel.android.app.adapters.chat.MessageViewHolder;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.utils.ConversationHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StatefulEditText;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Action1;
import rx.functions.Action2;

public class MessageActionHelper {
    /**
     * Only messages in these statuses get a menu; any other status is ignored by allowMessageMenu.
     */
    private final EnumSet<Message.Status> acceptableMessageStatuses = EnumSet.of(Message.Status.LOADED,
            Message.Status.SENT, Message.Status.FAILED);
    /**
     * True while an existing message is being edited. compareAndSet in closeEditor and send lets
     * only one of them end a given edit.
     */
    private final AtomicBoolean editing = new AtomicBoolean();

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.message_editor_title) View messageEditorTitle;
    @BindView(R.id.compose_message) View composeMessageLayout;
    @BindView(R.id.message_edit_text) StatefulEditText messageEditText;
    @BindView(R.id.send_button) ImageView sendButton;

    private MessageMenuWindowCallbackWrapper windowCallbackWrapper;
    /**
     * Message chosen by the last accepted onShowMessageMenu. It is not cleared when the menu
     * closes, so clicks and editing keep using it.
     */
    private Message message;
    private ConversationHelper conversationHelper;

    private Action1<String> onSendAction;
    private Action1<Message> onResendAction;
    private Action1<Message> onCopyAction;
    private Action2<Message, String> onEditAction;
    private Action1<Message> onDeleteAction;

    public MessageActionHelper(View rootView) {
        ButterKnife.bind(this, rootView);
        // Send stays disabled until onTextChanged sees non-empty text.
        sendButton.setEnabled(false);
    }

    public void onResume(Fragment fragment) {
        final Window window = fragment.getActivity().getWindow();
        // The original callback is kept inside the wrapper so onPause can put it back.
        windowCallbackWrapper = new MessageMenuWindowCallbackWrapper(window.getCallback());
        window.setCallback(windowCallbackWrapper);
    }

    public void onPause(Fragment fragment) {
        // Skipped when onResume never ran. Otherwise the original callback is restored and the
        // selection is cleared, as if the menu had closed.
        if (windowCallbackWrapper != null) {
            final Window window = fragment.getActivity().getWindow();
            window.setCallback(windowCallbackWrapper.callback);
            onContextMenuDismissed();
        }
    }

    private void onContextMenuDismissed() {
        // An active edit keeps its message highlighted, so the selection is cleared only when not
        // editing.
        if (!editing.get()) {
            ((ChatAdapter) recyclerView.getAdapter()).selectMessage(null);
        }
    }

    /**
     * send calls this with true right before clearing the text. The null check covers calls after
     * the binding has nulled the field.
     */
    public void freezeMessageInput(boolean retain) {
        if (messageEditText != null) {
            if (retain) {
                messageEditText.retainDrawingState();
            } else {
                messageEditText.invalidateDrawingState();
            }
        }
    }

    public void showMessageInputWithKeyboard() {
        showMessageInput(true);
        Utils.requestFocusAndKeyboard(messageEditText);
    }

    public void showMessageInput(boolean showInput) {
        composeMessageLayout.setVisibility(showInput ? View.VISIBLE : View.GONE);
        // Hiding the composer also ends any edit in progress.
        if (!showInput) {
            closeEditor();
        }
    }

    public void setOnSendAction(Action1<String> onSendAction) {
        this.onSendAction = onSendAction;
    }

    public void setOnResendAction(Action1<Message> onResendAction) {
        this.onResendAction = onResendAction;
    }

    public void setOnCopyAction(Action1<Message> onCopyAction) {
        this.onCopyAction = onCopyAction;
    }

    public void setOnEditAction(Action2<Message, String> onEditAction) {
        this.onEditAction = onEditAction;
    }

    public void setOnDeleteAction(Action1<Message> onDeleteAction) {
        this.onDeleteAction = onDeleteAction;
    }

    /**
     * Must be set before onCreateMessageMenu, which calls isMyMessage on it.
     */
    public void updateConversationHelper(ConversationHelper conversationHelper) {
        this.conversationHelper = conversationHelper;
    }

    public void onShowMessageMenu(MessageViewHolder.MessageMenuCreator menuCreator, Message message) {
        // A refused message gets no menu, and both the stored message and the selection stay
        // unchanged.
        if (allowMessageMenu(message)) {
            this.message = message;
            menuCreator.createContextMenu();
            ((ChatAdapter) recyclerView.getAdapter()).selectMessage(message);
        }
    }

    private boolean allowMessageMenu(Message message) {
        // A SENT, undeleted message passes while nothing is being edited. Every message is refused
        // during an edit.
        return !editing.get() && !message.deleted() && acceptableMessageStatuses.contains(message.status());
    }

    public void onCreateMessageMenu(Context context, ContextMenu menu,
                                    MenuInflater menuInflater) {
        // The full menu is inflated first, then items are hidden by ownership. Below API 24 (N) a
        // tinted header title is also added.
        menuInflater.inflate(R.menu.menu_chat_message, menu);
        if (conversationHelper.isMyMessage(message)) {
            configureMyMessageMenu(context, menu, message);
        } else {
            configureParticipantMessageMenu(menu);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            int color = ContextCompat.getColor(context, R.color.darth_vader);
            menu.setHeaderTitle(Utils.textTint(context.getString(R.string.message), color));
        }
    }

    /**
     * Own messages keep edit visible, get a salmon-tinted delete title, and show try-again only
     * for FAILED messages.
     */
    private void configureMyMessageMenu(Context context, Menu menu, Message message) {
        final MenuItem menuItem = menu.findItem(R.id.delete);
        int color = ContextCompat.getColor(context, R.color.salmon);
        menuItem.setTitle(Utils.textTint(menuItem.getTitle().toString(), color));
        menu.findItem(R.id.try_again).setVisible(message.status() == Message.Status.FAILED);
    }

    /**
     * Other people's messages lose edit, try-again and delete, leaving copy.
     */
    private void configureParticipantMessageMenu(Menu menu) {
        menu.findItem(R.id.edit).setVisible(false);
        menu.findItem(R.id.try_again).setVisible(false);
        menu.findItem(R.id.delete).setVisible(false);
    }

    public boolean onMessageMenuItemClick(MenuItem item) {
        // Returns false when no message has been chosen or the id is not one of these four,
        // leaving the item to other handlers.
        if (message == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.copy:
                notifyOnMessageCopy();
                return true;
            case R.id.edit:
                onStartEditing();
                return true;
            case R.id.delete:
                notifyOnMessageDelete();
                return true;
            case R.id.try_again:
                notifyOnMessageResend();
                return true;
            default:
                return false;
        }
    }

    private void notifyOnMessageResend() {
        if (onResendAction != null) {
            onResendAction.call(message);
        }
    }

    private void notifyOnMessageCopy() {
        if (onCopyAction != null) {
            onCopyAction.call(message);
        }
    }

    private void notifyOnMessageDelete() {
        if (onDeleteAction != null) {
            onDeleteAction.call(message);
        }
    }

    private void onStartEditing() {
        // The flag is set before setText, so the resulting onTextChanged compares against the
        // original and keeps send disabled until the text differs.
        editing.set(true);
        messageEditorTitle.setVisibility(View.VISIBLE);
        messageEditText.setText(message.content().text());
        messageEditText.setSelection(message.content().text().length());
        // Focus and keyboard are requested after a 500 ms delay rather than at once.
        messageEditText.postDelayed(() -> Utils.requestFocusAndKeyboard(messageEditText), 500);
    }

    /**
     * Returns true only if an edit was active and has now been closed.
     */
    public boolean closeEditor() {
        if (editing.compareAndSet(true, false)) {
            finishEditing();
            return true;
        } else {
            return false;
        }
    }

    private void finishEditing() {
        Utils.hideKeyboard(messageEditText.getContext(), messageEditText);
        // Clearing the text fires onTextChanged with editing already false, so an empty box
        // disables send.
        messageEditText.setText(null);
        messageEditorTitle.setVisibility(View.GONE);
        onContextMenuDismissed();
    }

    @OnClick(R.id.close_message_editor_button) void onCloseEditorClick() {
        closeEditor();
    }

    @OnTextChanged(R.id.message_edit_text) void onTextChanged(CharSequence text) {
        // Text is trimmed before checking. While editing "hi", typing "hi " trims to "hi", equals
        // the source, and keeps send disabled.
        final String message = text.toString().trim();
        if (editing.get()) {
            final String sourceText = this.message.content().text();
            sendButton.setEnabled(message.length() > 0 && !sourceText.equals(message));
        } else {
            sendButton.setEnabled(message.length() > 0);
        }
    }

    @OnClick(R.id.send_button) void send() {
        final String message = messageEditText.getText().toString().trim();
        // On the edit path the flag is flipped before notifying, so finishEditing's setText sees
        // editing false. A new message freezes the input, clears the box and then sends the
        // trimmed text.
        if (editing.compareAndSet(true, false)) {
            notifyOnMessageEdited(message);
            finishEditing();
        } else {
            freezeMessageInput(true);
            messageEditText.setText(null);
            notifyOnMessageSend(message);
        }
    }

    private void notifyOnMessageEdited(String message) {
        if (onEditAction != null) {
            onEditAction.call(this.message, message);
        }
    }

    private void notifyOnMessageSend(String message) {
        if (onSendAction != null) {
            onSendAction.call(message);
        }
    }

    /**
     * Forwards every window callback to the wrapped one, and also reacts when a panel closes.
     */
    private class MessageMenuWindowCallbackWrapper extends WindowCallbackWrapper {
        private Window.Callback callback;

        public MessageMenuWindowCallbackWrapper(Window.Callback wrapped) {
            super(wrapped);
            this.callback = wrapped;
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            super.onPanelClosed(featureId, menu);
            // Only the closing of a context menu panel clears the message selection.
            if (featureId == Window.FEATURE_CONTEXT_MENU) {
                onContextMenuDismissed();
            }
        }
    }
}
