package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.persistance.BriefcaseHelper;

/**
 * Follows and bookmarks the items of a list in the user's briefcase of the event. The briefcase
 * feature is not part of this source set (BriefcaseHelper), so a list only asks it to bring its
 * bookmarks up to date.
 */
public class FollowBookmarkController {

    private final BriefcaseHelper briefcaseHelper;
    private final String briefcaseEventId;

    public FollowBookmarkController(BriefcaseHelper briefcaseHelper, String briefcaseEventId) {
        this.briefcaseHelper = briefcaseHelper;
        this.briefcaseEventId = briefcaseEventId;
    }

    public void updateBookmarks() {
        briefcaseHelper.updateBookmarks(briefcaseEventId);
    }
}
