/*
 * Builds and immediately shows three Material Dialogs prompts about messaging, keeping no
 * reference to them. Callers supply every button action. These methods only wire the actions to
 * buttons and decide whether back or an outside tap can dismiss the dialog.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;

public class SettingsDialogs {

    /**
     * Both the Cancel button and a back or outside dismissal reach cancelListener, so callers
     * handle "not disabled" in one place. The Disable button alone reaches callback.
     */
    public static void showDisableMessagingDialog(Context ctx,
                                                  MaterialDialog.SingleButtonCallback callback,
                                                  DialogInterface.OnCancelListener cancelListener) {
        new MaterialDialog.Builder(ctx)
                .title(R.string.disable_messaging_dialog_title)
                .content(R.string.disable_messaging_dialog_content)
                .positiveText(R.string.disable)
                .positiveColorRes(R.color.salmon)
                .negativeText(android.R.string.cancel)
                .onPositive(callback)
                .onNegative((dialog, which) -> cancelListener.onCancel(dialog))
                .cancelListener(cancelListener)
                .show();

    }

    /**
     * cancelable(false) blocks back and outside taps, so the dialog closes through Enable or
     * Cancel and runs that button's callback.
     */
    public static void showMessagingDisabledDialog(Context ctx,
                                                  MaterialDialog.SingleButtonCallback enableCallback,
                                                  MaterialDialog.SingleButtonCallback cancelCallback) {
        new MaterialDialog.Builder(ctx)
                .title(R.string.enable_messaging_dialog_title)
                .content(R.string.enable_messaging_dialog_content)
                .negativeText(android.R.string.cancel)
                .onNegative(cancelCallback)
                .positiveText(R.string.enable)
                .onPositive(enableCallback)
                .cancelable(false)
                .show();

    }

    /**
     * onAny sends any button press to closeCallback. Only the negative Close button exists, and
     * the dialog is not cancelable, so pressing Close is the way out.
     */
    public static void showMessagingDisableByOrganizerDialog(Context ctx,
                                                  MaterialDialog.SingleButtonCallback closeCallback) {
        new MaterialDialog.Builder(ctx)
                .title(R.string.conversations_list_disabled)
                .content(R.string.conversations_list_disabled_by_organizer_message)
                .negativeText(R.string.close)
                .onAny(closeCallback)
                .cancelable(false)
                .show();
    }
}
