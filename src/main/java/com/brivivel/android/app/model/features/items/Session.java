package com.brivivel.android.app.model.features.items;

import android.content.Context;

import com.brivivel.android.app.data.Bookmarkable;

import java.util.List;

/**
 * A session of a schedule feature; the schedule is not in this source set.
 */
public interface Session extends Bookmarkable {

    /**
     * The ids of the session's tracks.
     */
    List<String> track();

    /**
     * The session's tracks, as the schedule's track list holds them.
     */
    List<Track> getTrackList(Context context);
}
