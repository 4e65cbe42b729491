/*
 * Static helpers that build Android intents for mail, dialer, browser, sharing, maps, app
 * settings, the store page and contact insertion. Most start through safeStartActivity, which
 * turns ActivityNotFoundException into an alert with a given message. getGoogleNavigationIntent,
 * getGeoIntent, createOpenEventIntent and addToContactsIntent only return an intent for the caller
 * to start. launchMainActivity and openGooglePlayPage call startActivity directly without that
 * catch, and copyEmailToSupport writes to the clipboard and shows a toast.
 */
package com.brivivel.android.app.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivel.android.app.EndpointHelper;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class IntentUtils {

    /**
     * Prefix of the web store page; the package name is appended to form the fallback URL.
     */
    public static final String GOOGLE_PLAY_PAGE_PREFIX = "https://play.google.com/store/apps/details?id=";

    public static void safeStartActivity(final Context context,
                                         final Intent intent,
                                         final int alertMessage) {
        // Only ActivityNotFoundException is caught; the resource id is resolved into text only
        // when the alert is shown.
        try {
            context.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            Utils.showAlert(context, context.getString(alertMessage));
        }
    }

    public static void openMailClient(Context context) {
        // makeMainSelectorActivity targets apps in the email category, so the chosen mail app
        // opens at its main screen rather than a compose screen.
        final Intent intent = createChooser(
                context,
                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL),
                R.string.open_mail);
        safeStartActivity(context, intent, R.string.there_are_no_email_client_installed);
    }

    private static Intent createChooser(Context context, Intent base, int stringId) {
        //first matching app is the main intent, the others become initial intents
        String title = context.getString(stringId);
        // The chooser starts out wrapping the base intent; with no resolved activity it is
        // returned like that.
        final Intent chooser = Intent.createChooser(base, title);
        PackageManager pm = context.getPackageManager();
        // Flag 0 queries matching activities without extra filtering.
        List<ResolveInfo> ris = pm.queryIntentActivities(base, 0);
        if(!ris.isEmpty()) {
            // Sized one less than the match count because index 0 goes to EXTRA_INTENT; e.g. three
            // mail apps give one main target and an array of two.
            final Intent[] initialIntents = new Intent[ris.size() - 1];
            chooser.putExtra(Intent.EXTRA_INTENT,
                    pm.getLaunchIntentForPackage(ris.get(0).activityInfo.packageName));
            // Entry i takes match i + 1, so every match after the first becomes an initial intent
            // in resolve order.
            for(int i = 0; i < initialIntents.length; i++) {
                Intent targetedIntent = pm.getLaunchIntentForPackage(
                        ris.get(i + 1).activityInfo.packageName);
                initialIntents[i] = targetedIntent;
            }
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
        }
        return chooser;
    }

    public static void sendEmail(Context context, String email) {
        sendEmail(context, email, null);
    }

    public static void sendEmail(Context context, String email, String subject) {
        // The address goes into the mailto URI as given; a non-empty subject is appended as a
        // query parameter, e.g. mailto:<address>?subject=Hi.
        String uriString = "mailto:" + email;
        Uri.Builder uriBuilder = Uri
                .parse(uriString)
                .buildUpon();

        if(!TextUtils.isEmpty(subject)) {
            uriBuilder.appendQueryParameter("subject", subject);
        }

        Uri uri = uriBuilder.build();
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // The address is also set as EXTRA_EMAIL so apps that read the extra rather than the URI
        // see it too.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent = Intent.createChooser(intent, context.getString(R.string.send_email));
        safeStartActivity(context, intent, R.string.there_are_no_email_client_installed);
    }

    public static void showDialer(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        safeStartActivity(context, intent, R.string.cant_find_app_to_call);
    }

    public static void openBrowser(Context context, String url) {
        // A null or empty URL shows an alert and returns without starting anything.
        if(TextUtils.isEmpty(url)) {
            Utils.showAlert(context, context.getString(R.string.link_is_empty));
            return;
        }

        if(!url.startsWith("http")) {
            url = "http://" + url;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        safeStartActivity(context, intent, R.string.can_not_open_this_link);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Plain-text type with EXTRA_TEXT lets any text share target appear in the chooser.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);

        intent = Intent.createChooser(intent, context.getString(R.string.share));
        safeStartActivity(context, intent, R.string.cant_find_app_to_share);
    }

    public static void shareImage(Context context, Uri uri, int stringId) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        intent = Intent.createChooser(intent, context.getString(stringId));
        safeStartActivity(context, intent, R.string.cant_find_app_to_share);
    }

    public static void findLocationOnMap(Context context, String location) {
        // geo:0,0 with a q parameter asks the map app to search the encoded text instead of
        // showing a coordinate.
        Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(location));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        safeStartActivity(context, intent, R.string.cant_find_app_to_locate);
    }

    public static Intent getGoogleNavigationIntent(String to) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Builds the navigation intent only; starting it and handling a missing app are left to
        // the caller.
        i.setData(Uri.parse("google.navigation:q=" + Uri.encode(to)));
        return i;
    }

    public static Intent getGeoIntent(double lat, double lon, String name) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Example: lat 1.5, lon 2.0, name "Hall A" gives geo:1.5,2.0?q=Hall%20A; an empty name
        // leaves just the coordinates.
        StringBuilder uriString = new StringBuilder("geo:").append(lat).append(',').append(lon);
        if (!TextUtils.isEmpty(name)) {
            uriString.append("?q=").append(Uri.encode(name));
        }
        i.setData(Uri.parse(uriString.toString()));
        return i;
    }

    public static String getSupportEmail(String contactsEmail) {
        // A null or empty contacts address falls back to a fixed support address.
        return TextUtils.isEmpty(contactsEmail) ? "support@helpdesk.example" : contactsEmail;
    }

    public static void sendEmailToSupport(Context context, String address, String contactsEmail) {
        // Sends with no subject to the address getSupportEmail resolves from contactsEmail.
        sendEmail(context, getSupportEmail(contactsEmail));
    }

    public static void copyEmailToSupport(Context context, String contactsEmail) {
        String supportEmail = getSupportEmail(contactsEmail);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The resolved address serves as both clip label and clip text.
        ClipData clip = ClipData.newPlainText(supportEmail, supportEmail);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, R.string.email_address_copied, Toast.LENGTH_SHORT).show();
    }

    public static void openApplicationSettings(Context context) {
        final Intent rootIntent = new Intent();
        rootIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own details page.
        rootIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        safeStartActivity(context, rootIntent, R.string.cant_open_application_settings);
    }

    public static Intent createOpenEventIntent(Context context, String eventId, String eventName) {
        // Explicit intent to MainActivity with a custom action; putArgs attaches the event id and
        // name for it.
        final Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("open_event");
        BaseAppActivity.putArgs(intent, eventId, eventName);
        return intent;
    }

    public static void openVideo(Context context, String videoUrl) {
        safeStartActivity(context,
                new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)),
                R.string.unable_to_open_video);
    }

    public static void launchMainActivity(Context context) {
        // Resolves the app's launcher activity from its own package name and starts it directly.
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public static void openGooglePlayPage(final Context context) {
        final String applicationPackage = EndpointHelper.getPackageName(context);
        final Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + applicationPackage));
        boolean marketFound = false;
        final List<ResolveInfo> marketList = context.getPackageManager()
                .queryIntentActivities(rateIntent, 0);

        for(final ResolveInfo info : marketList) {
            // Only a handler from the Play Store package is used; any other market handler is
            // skipped.
            if(!info.activityInfo.applicationInfo.packageName.equals(
                    "com.android.vending")) {
                continue;
            }

            marketFound = true;

            ActivityInfo activity = info.activityInfo;
            ComponentName name = new ComponentName(activity.applicationInfo.packageName,
                    activity.name);

            // Pins the store component and opens it in a new task, cleared to top; the loop breaks
            // after the first match.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            rateIntent.setComponent(name);

            context.startActivity(rateIntent);
            break;
        }

        // Without the store app, the web page for the same package is opened with a plain
        // startActivity.
        if(!marketFound) {
            final Intent urlIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(GOOGLE_PLAY_PAGE_PREFIX + applicationPackage));
            context.startActivity(urlIntent);
        }
    }

    public static Intent addToContactsIntent(HubSettings hd, BadgeAttributes attributes, Drawable drawable) {
        Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
        // Name and the six plain fields go in as Insert extras; website and photo go as
        // ContentValues rows in the DATA list.
        contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);

        //Name
        contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, attributes.name());

        //Exported
        putExtraInIntent(contactIntent, ContactsContract.Intents.Insert.PHONE, attributes.phone(), hd.hideProfilePhone);
        // Each field is put only when its HubSettings hide flag is false; a hidden field stays
        // absent from the intent.
        putExtraInIntent(contactIntent, ContactsContract.Intents.Insert.EMAIL, attributes.email(), hd.hideProfileEmail);
        putExtraInIntent(contactIntent, ContactsContract.Intents.Insert.COMPANY, attributes.company(), hd.hideProfileCompany);
        putExtraInIntent(contactIntent, ContactsContract.Intents.Insert.JOB_TITLE, attributes.position(), hd.hideProfilePosition);
        putExtraInIntent(contactIntent, ContactsContract.Intents.Insert.POSTAL, attributes.address(), hd.hideProfileLocation);
        putExtraInIntent(contactIntent, ContactsContract.Intents.Insert.NOTES, attributes.bio(), hd.hideProfileBio);

        ArrayList<ContentValues> data = new ArrayList<>(4);
        // The list is attached before rows are added; at most two rows, website and photo, are
        // added below.
        contactIntent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);

        // The website row needs both a non-empty value and an unhidden flag.
        if (!TextUtils.isEmpty(attributes.website()) && !hd.hideProfileWebsite) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.Data.DATA1, attributes.website());
            data.add(values);
        }

        if (drawable != null) {
            // Renders the drawable at its intrinsic size onto an ARGB bitmap so any drawable type
            // can be turned into photo bytes.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 80; the resulting bytes become the photo row's PHOTO value.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);

            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, stream.toByteArray());
            data.add(values);
        }

        return contactIntent;
    }

    private static void putExtraInIntent(Intent intent, String typeOfData, String content, boolean privateData) {
        // true means the field is hidden, so nothing is put.
        if (!privateData) {
            intent.putExtra(typeOfData, content);
        }
    }

}
