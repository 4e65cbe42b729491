/*
 * Drives the settings and profile screens through Robolectric and checks each result where it
 * lands: profile flags and the saved badge on the server, the sound flag in local preferences, and
 * credential errors on screen. Most tests begin with openSettings, which builds MainActivity, asks
 * it for the app settings screen, then builds the ModalEventActivity from the intent MainActivity
 * started, because Robolectric records started activities instead of launching them. Every step
 * that depends on loading or saving waits with awaitUntil, and server state is read back through
 * myProfile. Tests that change shared server state (the messaging flag, the signed-in account)
 * restore it in a finally block so later tests see the original profile.
 */
package com.brivivel.android.app.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.AppServerTest;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.PhotoActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.widget.FloatLabelEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings and profile screens as a user runs them, from the app settings screen, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends AppServerTest {

    @Test
    public void turningPushNotificationsOffReachesTheServersProfileSettings() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.notifications_settings).performClick();
        // The notification settings screen appears only after the click, so the switch is looked
        // up once it exists and is visible; casting a null lookup would throw.
        awaitUntil(() -> settings.findViewById(R.id.push_notifications_switch) != null
                && ((TextView) settings.findViewById(R.id.push_notifications_switch)).isShown());
        View push = settings.findViewById(R.id.push_notifications_switch);
        // Waiting until the switch shows as checked means the click below turns push off rather
        // than on.
        awaitUntil(() -> ((android.widget.Checkable) push).isChecked());

        push.performClick();

        // The server keeps the flag as the string "true" under disable_push in the profile
        // settings map, so the test polls the server until that value arrives.
        awaitUntil(() -> "true".equals(myProfile(settings).settings().get("disable_push")));
    }

    @Test
    public void messagingTurnedOffElsewhereTurnsTheSwitchOffWithoutAsking() throws Exception {
        Activity settings = openSettings();
        // The flag is set through the API, outside the screen, so the screen only learns of it
        // through the reload below.
        api(null).profileSettings("disable_messaging", true).await();
        // The finally block turns messaging back on so other tests, including openSettings' wait
        // for a checked messaging switch, are not affected.
        try {
            ((AppSettingsFragment) ((BaseAppActivity) settings).getContentFragment()).profileProvider.reload();

            Checkable messaging = settings.findViewById(R.id.private_messages_switch);
            awaitUntil(() -> !messaging.isChecked());
            // No dialog may have been shown for a change that arrived from the server.
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals("true", myProfile(settings).settings().get("disable_messaging"));
        } finally {
            api(null).profileSettings("disable_messaging", false).await();
        }
    }

    @Test
    public void turningSoundsOffWritesTheSettingThatPushesRead() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.notifications_settings).performClick();
        awaitUntil(() -> settings.findViewById(R.id.sounds_switch) != null && settings.findViewById(R.id.sounds_switch).isShown());
        View sounds = settings.findViewById(R.id.sounds_switch);
        awaitUntil(() -> ((android.widget.Checkable) sounds).isChecked());

        sounds.performClick();

        // Sounds are kept locally, in the shared preferences file named by builder_app_id, not on
        // the server; the default true passed to getBoolean treats an absent key as sounds on, so
        // only an explicit false ends the wait.
        SharedPreferences preferences = settings.getSharedPreferences(settings.getString(R.string.builder_app_id), Context.MODE_PRIVATE);
        awaitUntil(() -> !preferences.getBoolean(NotificationSettingsFragment.SETTINGS_SOUND_ENABLED, true));
    }

    @Test
    public void savedProfileHasTheNewNameAndTheTakenPhotoOnTheServer() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.profile_edit_settings).performClick();
        // Waiting for the loaded first name shows the edit form has been filled from the profile
        // before anything is changed.
        awaitUntil(() -> settings.findViewById(R.id.first_name) != null
                && "Alex".equals(((FloatLabelEditText) settings.findViewById(R.id.first_name)).getText()));

        settings.findViewById(R.id.avatar_layout).performClick();
        // The avatar click opens a bottom-sheet dialog; the first child of its first row is taken
        // as the take-photo entry, which the assertion checks against the string resource before
        // clicking.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        TextView takePhotoRow = (TextView) ((ViewGroup) sheet.getChildAt(0)).getChildAt(0);
        assertEquals(settings.getString(R.string.take_photo), takePhotoRow.getText().toString());
        takePhotoRow.performClick();
        // Robolectric records the camera screen's intent without running it, so the test takes
        // that intent, grants the camera permission, and builds PhotoActivity itself.
        Intent takePhoto = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PhotoActivity camera = Robolectric.buildActivity(PhotoActivity.class, takePhoto).setup().get();
        camera.findViewById(R.id.take_photo).performClick();
        awaitUntil(() -> camera.findViewById(R.id.attach_button) != null);
        camera.findViewById(R.id.attach_button).performClick();
        // ButterKnife re-enables its debounced clicks by a post to the clicked view, which the
        // finished camera screen never runs
        enableDebouncedClicks();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The camera screen's result is handed back to the settings activity by hand, with the
        // same request intent, as the system would once the camera finishes.
        shadowOf(settings).receiveResult(takePhoto, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        ((FloatLabelEditText) settings.findViewById(R.id.first_name)).setText("Alexandra");
        settings.findViewById(R.id.button_save_changes).performClick();
        // Saving is asynchronous; the first name changing on the server marks the save complete
        // before name and icon are checked.
        awaitUntil(() -> "Alexandra".equals(myProfile(settings).badge().attrs().firstName()));
        BadgeAttributes saved = myProfile(settings).badge().attrs();
        // The saved display name joins the new first name with the profile's existing last name.
        assertEquals("Alexandra Kim", saved.name());
        // The photo must have been uploaded, so the icon URL starts with the server's base URL
        // plus the files path; the icon string doubles as the failure message.
        assertTrue(saved.icon(), saved.icon().startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void profileSavesAfterAPhotoSetElsewhereArrivesDuringTheEdit() throws Exception {
        Activity settings = openSettings();
        AppSettingsFragment settingsScreen = (AppSettingsFragment) ((BaseAppActivity) settings).getContentFragment();
        settings.findViewById(R.id.profile_edit_settings).performClick();
        // Captured before editing, so the test can tell when the form is refilled with the saved
        // name.
        String savedFirstName = myProfile(settings).badge().attrs().firstName();
        awaitUntil(() -> settings.findViewById(R.id.first_name) != null
                && savedFirstName.equals(((FloatLabelEditText) settings.findViewById(R.id.first_name)).getText()));
        FloatLabelEditText firstName = settings.findViewById(R.id.first_name);

        // Clearing the field stands for an unsaved edit that the arriving profile then replaces.
        firstName.setText("");
        // The icon changes on the server outside the screen, and toBlocking().value() waits for
        // that save to finish before the screen reloads.
        api(null).profileSave(myProfile(settings).badge().attrs().toBuilder()
                .icon(server.baseUrl() + "/files/elsewhere").build()).toBlocking().value();
        settingsScreen.profileProvider.reload();
        // the arriving badge fills the fields again
        awaitUntil(() -> savedFirstName.equals(firstName.getText()));

        settings.findViewById(R.id.button_save_changes).performClick();
        // The edit screen finishing marks a successful save; the server icon must still be the one
        // set elsewhere, so the save used the badge that arrived during the edit.
        awaitUntil(settings::isFinishing);
        assertEquals(server.baseUrl() + "/files/elsewhere", myProfile(settings).badge().attrs().icon());
    }

    @Test
    public void tapsOnTheCameraAccessScreenDoNothingBeforeTheCameraRuns() throws Exception {
        PhotoActivity camera = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // Answering the screen's own permission request with a denial, using the request code it
        // asked with, makes PhotoActivity show its camera-access screen; idling the main looper
        // runs the resulting UI work.
        camera.onRequestPermissionsResult(shadowOf(camera).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // a tap where the shutter lies under the camera access screen
        View shutter = camera.findViewById(R.id.take_photo);
        int[] at = new int[2];
        shutter.getLocationInWindow(at);
        // A down and an up event at the shutter's centre, in window coordinates, form a tap
        // dispatched from the decor view, so whichever view lies on top there receives it, unlike
        // performClick which would hit the shutter directly.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            camera.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + shutter.getWidth() / 2f, at[1] + shutter.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();

        // The access screen still shows and no progress appears, meaning the tap never reached the
        // shutter.
        assertTrue(camera.findViewById(R.id.empty_permission).isShown());
        assertFalse(camera.findViewById(R.id.progress).isShown());
    }

    @Test
    public void emailThatTheServerRefusesShowsItsMessage() throws Exception {
        Activity settings = openSettings();
        TextView email = settings.findViewById(R.id.profile_email_edit_settings);
        // The row is clicked only once it shows the change-email label, so the form that opens is
        // the email-change one.
        awaitUntil(() -> settings.getString(R.string.change_email).contentEquals(email.getText()) && email.isShown());
        email.performClick();
        awaitUntil(() -> settings.findViewById(R.id.credentials_submit) != null);

        ((EditText) settings.findViewById(R.id.credentials_field_1)).setText("bea@brivivel.test");
        ((EditText) settings.findViewById(R.id.credentials_field_2)).setText("summit-pass");
        settings.findViewById(R.id.credentials_submit).performClick();

        TextView error = settings.findViewById(R.id.credentials_error);
        awaitUntil(() -> error.isShown());
        // The server's refusal message is shown word for word in the credentials error view.
        assertEquals("Email is already used", error.getText().toString());
        // The profile's email login, kept in the social map, still holds the original address
        // after the refusal.
        assertEquals("alex@brivivel.test", myProfile(settings).social().get("brivivel"));
    }

    @Test
    public void connectingAnEmailFromTheMenuHeaderLeavesTheAppRunning() throws Exception {
        // a user who signed up through a social network and has no email login yet
        server.signIn("p-carlos");
        // The finally block signs the default test account back in, since the signed-in account is
        // shared with later tests.
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView name = main.findViewById(R.id.user_name);
            awaitUntil(() -> "Carlos Ruiz".contentEquals(name.getText()));
            main.findViewById(R.id.user_icon).performClick();
            // The header icon starts the credentials form as a new activity, which the test builds
            // from the recorded intent.
            Activity form = Robolectric.buildActivity(ModalEventActivity.class, shadowOf(main).getNextStartedActivity())
                    .setup().get();

            ((EditText) form.findViewById(R.id.credentials_field_1)).setText("carlos@brivivel.test");
            ((EditText) form.findViewById(R.id.credentials_field_2)).setText("carlos-pass");
            ((EditText) form.findViewById(R.id.credentials_field_3)).setText("carlos-pass");
            form.findViewById(R.id.credentials_submit).performClick();

            // Success means the form finishes while MainActivity stays open and the new address
            // becomes the profile's email login.
            awaitUntil(form::isFinishing);
            assertFalse(main.isFinishing());
            assertEquals("carlos@brivivel.test", myProfile(main).social().get("brivivel"));
        } finally {
            server.signIn("p-alex");
        }
    }

    /** The app settings screen, in the modal activity that the launcher opens for it. */
    private static Activity openSettings() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to APP_SETTINGS starts a ModalEventActivity rather than changing main's own
        // content; Robolectric only records that intent, so it is built here.
        main.contentSwitcher().switchContent(ContentTypes.APP_SETTINGS, Empty.create());
        Activity settings = Robolectric.buildActivity(ModalEventActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // A visible, checked private-messages switch shows the screen has loaded the profile, with
        // messaging on, before any test acts on it.
        awaitUntil(() -> ((TextView) settings.findViewById(R.id.private_messages_switch)).isShown()
                && ((android.widget.Checkable) settings.findViewById(R.id.private_messages_switch)).isChecked());
        return settings;
    }

    /**
     * Reads the current profile from the server through the API, blocking until it arrives, so
     * tests check server state rather than the screen's copy.
     */
    private static Profile myProfile(Context context) {
        return api(null).myProfile().toBlocking().value();
    }

}
