package com.brivivel.android.app.persistance;

/**
 * The user's briefcase: what they bookmarked and follow, kept per event. The briefcase feature (its
 * contents, their sync and its screens) is not part of this source set: the Briefcases slice holds
 * nothing, so there are no bookmarks to bring up to date.
 */
public class BriefcaseHelper {

    public void updateBookmarks(String briefcaseEventId) {
    }
}
