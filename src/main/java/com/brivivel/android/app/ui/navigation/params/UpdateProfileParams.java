package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.ui.navigation.ContentParams;

import java.util.Map;

/**
 * The params of the profile editor: values suggested for the profile's fields, by the badge
 * attribute's name ("firstName", "company", "icon", ...).
 */
public interface UpdateProfileParams extends ContentParams {

    Map<String, String> suggestedFields();
}
