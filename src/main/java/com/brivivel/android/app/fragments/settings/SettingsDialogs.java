package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;

/**
 * Static helpers that build messaging dialogs from string resources and caller-supplied callbacks.
 * Nothing is kept between calls.
 */
public class SettingsDialogs {

    public static void showDisableMessagingDialog(Context ctx,
                                                  MaterialDialog.SingleButtonCallback callback,
                                                  DialogInterface.OnCancelListener cancelListener) {
        new MaterialDialog.Builder(ctx)
                .a(R.string.disable_messaging_dialog_title)
                .e(R.string.disable_messaging_dialog_content)
                .g(R.string.disable)
                .i(R.color.salmon)
                .o(android.R.string.cancel)
                .a(callback)
                .b((dialog, which) -> cancelListener.onCancel(dialog))
                .a(cancelListener)
                .c();

    }

    public static void showMessagingDisabledDialog(Context ctx,
                                                  MaterialDialog.SingleButtonCallback enableCallback,
                                                  MaterialDialog.SingleButtonCallback cancelCallback) {
        // The enable and cancel paths take separate callbacks; the caller decides what each does.
        new MaterialDialog.Builder(ctx)
                .a(R.string.enable_messaging_dialog_title)
                .e(R.string.enable_messaging_dialog_content)
                .o(android.R.string.cancel)
                .b(cancelCallback)
                .g(R.string.enable)
                .a(enableCallback)
                .e(false)
                .c();

    }

    public static void showMessagingDisableByOrganizerDialog(Context ctx,
                                                  MaterialDialog.SingleButtonCallback closeCallback) {
        new MaterialDialog.Builder(ctx)
                .a(R.string.conversations_list_disabled)
                .e(R.string.conversations_list_disabled_by_organizer_message)
                .o(R.string.close)
                .d(closeCallback)
                .e(false)
                .c();
    }
}
