/*
 * Contract for the badge editing screen. It loads the user's badge attributes together with hub
 * settings and tags, uploads an avatar from a Uri, and saves edited BadgeAttributes. Each outcome,
 * success or failure, is reported through its own View callback.
 */
package com.brivivel.android.app.mvp.settings;

import android.net.Uri;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.model.requestademo.HubSettings;

import java.util.List;

/**
 * Loads the user's badge for editing, uploads a new avatar and saves the edited badge.
 */
public interface ProfileEditingPresenter {

    void attachView(View view);

    void detachView();

    void loadTags();

    void save(BadgeAttributes badgeAttrs);

    /**
     * The flag marks a retry of an upload whose failure was reported through onAvatarUpdateError.
     */
    void uploadAvatar(Uri uri, boolean reuploadingAfterFailure);

    boolean isUserDataChanged(BadgeAttributes newBadgeAttrs);

    interface View {

        void onUserInfoReceived(BadgeAttributes attributes, HubSettings hubSettings);

        void onUserAvatarReceived(String avatarUrl);

        void onUserDataLoadingError(Throwable error);

        void onAvatarUpdateError(Throwable error);

        void onUserDataSaved();

        void onUserDataSavingFailed(Throwable error);

        void onUserTagsReceived(List<BadgeTagListItem> tags);
    }
}
