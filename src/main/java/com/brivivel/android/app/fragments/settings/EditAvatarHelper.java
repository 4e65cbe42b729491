/*
 * Shows a bottom-sheet menu for taking, choosing or removing an avatar, starts PhotoActivity for
 * the first two and delivers results through callbacks. A fragment must be attached through
 * attach, or the menu does nothing and results wait. A picked image's Uri stays in receivedUri
 * until both a fragment and the update callback exist, so a result that arrives early is delivered
 * on a later attach. Subclasses extend the menu through addMenuItems and handleMenuItem.
 */
package com.brivivel.android.app.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.PhotoActivity;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;

import java.io.File;

import rx.functions.Action0;
import rx.functions.Action1;

public class EditAvatarHelper {

    /**
     * Menu item ids, so subclass entries must use ids above 3.
     */
    public static final int ID_CAMERA = 1;
    public static final int ID_GALLERY = 2;
    public static final int ID_REMOVE = 3;

    private boolean showDeleteOption;
    private Uri receivedUri;
    private Fragment fragment;
    private Action1<Uri> onAvatarUpdatedAction;
    private Action0 onAvatarRemovedAction;

    public void attach(Fragment fragment) {
        this.fragment = fragment;
        // Delivers any Uri that was received while no fragment was attached.
        notifyAvatarUpdated();
    }

    public void detach() {
        this.fragment = null;
    }

    public void setOnAvatarUpdatedAction(Action1<Uri> onAvatarUpdatedAction) {
        this.onAvatarUpdatedAction = onAvatarUpdatedAction;
    }

    public void setOnAvatarRemovedAction(Action0 onAvatarRemovedAction) {
        this.onAvatarRemovedAction = onAvatarRemovedAction;
    }

    public void setShowDeleteOption(boolean showDeleteOption) {
        this.showDeleteOption = showDeleteOption;
    }

    public void showAvatarActions() {
        if (fragment != null) {
            BottomSheetMenuDialog dialog = createMenu().createDialog();
            dialog.setBottomSheetItemClickListener(this::handleMenuItem);
            dialog.show();
        }
    }

    private BottomSheetBuilder createMenu() {
        BottomSheetBuilder builder = new BottomSheetBuilder(fragment.getContext()).setMode(BottomSheetBuilder.MODE_LIST);
        addMenuItems(builder);

        // The remove item is drawn in salmon, then the text colour is set back to darth_vader for
        // any item added after it.
        if (showDeleteOption) {
            builder.setItemTextColorResource(R.color.salmon)
                    .addItem(ID_REMOVE, R.string.remove_photo, R.drawable.ic_menu_delete)
                    .setItemTextColorResource(R.color.darth_vader);
        }

        return builder;
    }

    protected void addMenuItems(BottomSheetBuilder builder) {
        builder.setItemTextColorResource(R.color.darth_vader)
                .addItem(ID_CAMERA, R.string.take_photo, R.drawable.ic_menu_camera)
                .addItem(ID_GALLERY, R.string.choose_photo, R.drawable.ic_menu_gallery);
    }

    /**
     * Unknown ids are ignored. ID_REMOVE only fires the removal callback and leaves the
     * delete-option flag to the owner.
     */
    protected void handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case ID_CAMERA: {
                pickPhoto(false);
                break;
            }

            case ID_GALLERY: {
                pickPhoto(true);
                break;
            }

            case ID_REMOVE: {
                notifyAvatarRemoved();
            }
        }
    }

    private void pickPhoto(boolean pickFromGallery) {
        if (fragment != null) {
            Intent start = new Intent(fragment.getActivity(), PhotoActivity.class);
            start.putExtra("com.brivivel.android.app.IMAGE_PARAM_SQUARE_CROP", true);
            start.putExtra("com.brivivel.android.app.IMAGE_PICK_FROM_GALLERY", pickFromGallery);
            // The result comes back to the fragment, and handleImagePickResult recognises it by
            // request code 63.
            fragment.startActivityForResult(start, 63);
        }
    }

    public boolean handleImagePickResult(int requestCode, int resultCode, Intent data) {
        // Only the low seven bits of requestCode are compared. 63 matches, and so does 191 because
        // 191 & 0x7f is 63, while 64 does not. Returns true only when a path came back and was
        // handled.
        if (resultCode == Activity.RESULT_OK && (requestCode & 0x7f) == 63) {
            String path = data.getStringExtra("com.brivivel.android.app.RESULT_IMAGE_PATH");
            if (path != null) {
                File file = new File(path);
                // Kept until it is delivered, since notifyAvatarUpdated may leave it set.
                receivedUri = Uri.fromFile(file);
                notifyAvatarUpdated();
                return true;
            }
        }
        return false;
    }

    private void notifyAvatarUpdated() {
        // Needs both a fragment and a callback, and the Uri is cleared only after a call, so it is
        // delivered at most once.
        if (receivedUri != null && fragment != null) {
            if (onAvatarUpdatedAction != null) {
                onAvatarUpdatedAction.call(receivedUri);
                receivedUri = null;
            }
        }
    }

    private void notifyAvatarRemoved() {
        if (onAvatarRemovedAction != null) {
            onAvatarRemovedAction.call();
        }
    }
}
