package com.brivivel.android.app.data;

/**
 * An item of a guide feature (a session, a speaker, a sponsor...), as the search reports it when
 * opened; those features are not in this source set.
 */
public interface GuideItem {

    String getFeatureId();

    String getType();

    String getId();
}
