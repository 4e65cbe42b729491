package com.brivivel.android.app.analytics.keen;

import com.brivivel.android.app.dagger.annotations.AppId;

import java.util.Map;

/**
 * The app's reports: searches and the objects opened from them, each with the app's id. Nothing
 * is sent unless BaseKeenHelper.initializeKeen ran with the app scope.
 */
public class KeenHelper extends BaseKeenHelper {

    private static final String COLLECTION = "builder_app";

    private final String appId;

    public KeenHelper(@AppId String appId) {
        super(COLLECTION);
        this.appId = appId;
    }

    @Override
    protected Map<String, Object> extraParams() {
        Map<String, Object> params = super.extraParams();
        params.put("app_id", appId);
        return params;
    }

    @Override
    protected String getScope() {
        return SCOPE_APP;
    }

    public void reportAttendeeSearch(String query) {
        sendReport("action", "attendee_search", "query", query);
    }

    public void reportAppSearch(String query) {
        sendReport("action", "app_search", "query", query);
    }

    /**
     * parentId may be null, for an object opened on its own.
     */
    public void reportObjectDetails(String featureId, String type, String id, String parentId, String source) {
        sendReport("action", "object_details", "feature_id", featureId, "type", type, "id", id,
                "parent_id", parentId, "source", source);
    }
}
