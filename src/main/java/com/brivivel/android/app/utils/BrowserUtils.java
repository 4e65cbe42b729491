package com.brivivel.android.app.utils;

import android.app.Activity;

import com.brivivel.android.app.R;

/**
 * Opens the app's legal pages in the browser.
 */
public class BrowserUtils {

    public static void showPrivacyPolicy(Activity activity) {
        IntentUtils.openBrowser(activity, activity.getString(R.string.privacy_policy_url));
    }

    public static void showTermsOfService(Activity activity) {
        IntentUtils.openBrowser(activity, activity.getString(R.string.terms_of_service_url));
    }
}
