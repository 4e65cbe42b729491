/*
 * Links the suggestion toggle to the avatar: a shown value redraws the avatar view and also
 * becomes the avatar that the info helper puts into the edited badge.
 */
package com.brivivel.android.app.fragments.settings.suggestion;

import com.brivivel.android.app.fragments.settings.EditProfileAvatarHelper;
import com.brivivel.android.app.fragments.settings.EditProfileInfoHelper;
import com.brivivel.android.app.widget.ToggleImageButton;

/**
 * Advises the avatar: the shown picture is the one the profile saves.
 */
public class AvatarAdviserImpl extends FieldAdviser {

    private final EditProfileInfoHelper infoHelper;
    private final EditProfileAvatarHelper avatarHelper;

    public AvatarAdviserImpl(EditProfileInfoHelper infoHelper, EditProfileAvatarHelper avatarHelper, ToggleImageButton revertButton) {
        super(revertButton);
        this.infoHelper = infoHelper;
        this.avatarHelper = avatarHelper;
    }

    @Override
    protected void showValue(String value) {
        // Both calls are needed; updating the view alone would leave getEditedInfo saving the
        // previous avatar.
        avatarHelper.updateAvatarView(value);
        infoHelper.updateAvatar(value);
    }
}
