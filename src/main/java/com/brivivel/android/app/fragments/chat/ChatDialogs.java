/*
 * Builds and shows the chat's MaterialDialog prompts. Each static method takes a context and the
 * callbacks for the buttons, and returns nothing. The block and unblock prompts run their callback
 * only on the positive button; cancel runs none. The blocked-participants dialog cannot be
 * cancelled, so the user must choose ignore or leave.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.model.chat.ChatParticipant;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's confirmation and information dialogs.
 */
class ChatDialogs {

    static void showUnblockConfirmationDialog(Context context, MaterialDialog.SingleButtonCallback onUnblock) {
        new MaterialDialog.Builder(context)
                .content(R.string.unblock_confirmation)
                .positiveText(R.string.unblock)
                .negativeText(android.R.string.cancel)
                .onPositive(onUnblock)
                .show();
    }

    /**
     * Unlike the unblock prompts, the block button is coloured with R.color.salmon.
     */
    static void showBlockOpponentDialog(Context context, MaterialDialog.SingleButtonCallback onBlock) {
        new MaterialDialog.Builder(context)
                .content(R.string.block_confirmation)
                .positiveText(R.string.block)
                .positiveColorRes(R.color.salmon)
                .negativeText(android.R.string.cancel)
                .onPositive(onBlock)
                .show();
    }

    /**
     * Joins the blocked participants' names with a comma and space into the message, so A and B
     * give "A, B". An empty list puts an empty string into the message.
     */
    static void showBlockedParticipantsDialog(Context context, MaterialDialog.SingleButtonCallback onIgnore,
                                              MaterialDialog.SingleButtonCallback onLeave,
                                              List<ChatParticipant> blocked) {
        List<String> names = new ArrayList<>();
        for (ChatParticipant participant : blocked) {
            names.add(participant.name());
        }
        new MaterialDialog.Builder(context)
                .content(context.getString(R.string.blocked_participants_message, TextUtils.join(", ", names)))
                .positiveText(R.string.ignore)
                .negativeText(R.string.leave)
                .onPositive(onIgnore)
                .onNegative(onLeave)
                .cancelable(false)
                .show();
    }

    /**
     * Shows only an OK button, with no callback.
     */
    static void showParticipantHasNotJoinedDialog(Context context) {
        new MaterialDialog.Builder(context)
                .content(R.string.participant_has_not_joined)
                .positiveText(android.R.string.ok)
                .show();
    }

    static void showParticipantBlockedDialog(Context context, MaterialDialog.SingleButtonCallback onUnblock) {
        new MaterialDialog.Builder(context)
                .content(R.string.participant_blocked)
                .positiveText(R.string.unblock)
                .negativeText(android.R.string.cancel)
                .onPositive(onUnblock)
                .show();
    }
}
