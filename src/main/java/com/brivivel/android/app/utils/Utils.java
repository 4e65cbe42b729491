package com.brivivel.android.app.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;


import androidx.core.content.ContextCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.widget.notification.CounterDrawableWrapper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * Small helpers shared across the app.
 */
public class Utils {

    /**
     * A user's detail that a feature's URL asks for, as {email} or its encoded form %7Bemail%7D.
     */
    private static final Pattern FEATURE_PLACEHOLDER = Pattern.compile(
            "(?:\\{|%7B)(firstName|lastName|name|company|position|email)(?:\\}|%7D)", Pattern.CASE_INSENSITIVE);
    private static final String EVENT_OPENED_PREFIX = "event_opened_";

    /**
     * True for null and for the empty string.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The value, or null for the empty string.
     */
    public static String nullIfEmptyString(String value) {
        return isEmpty(value) ? null : value;
    }

    /**
     * Returns what the getter returns, or the fallback when that is null or a link of its chain is null.
     */
    public static <T> T nullSafe(Func0<T> getter) {
        return nullSafe(getter, null);
    }

    public static <T> T nullSafe(Func0<T> getter, T fallback) {
        try {
            T value = getter.call();
            return value == null ? fallback : value;
        } catch (NullPointerException e) {
            return fallback;
        }
    }

    /**
     * Orders items by the key that the selector takes from each.
     */
    public static <T, C extends Comparable<? super C>> Comparator<T> compareBy(Func1<T, C> selector) {
        return (left, right) -> selector.call(left).compareTo(selector.call(right));
    }

    /**
     * The key of an app stage: the app id, joined with the event id when there is one.
     */
    public static String extractAppEventKey(String appId, String eventId) {
        return isEmpty(eventId) ? appId : appId + "/" + eventId;
    }

    /**
     * The config's background colour, else the app's own.
     */
    public static int getBackgroundColor(Context context, Appearance appearance) {
        return parseColor(nullSafe(() -> appearance.backgroundColor(), null), ContextCompat.getColor(context, R.color.app_background));
    }

    /**
     * The config's foreground colour, else the app's default accent.
     */
    public static int getForegroundColor(Appearance appearance) {
        return parseColor(nullSafe(() -> appearance.foregroundColor(), null), Color.parseColor("#258FED"));
    }

    private static int parseColor(String color, int fallback) {
        try {
            return isEmpty(color) ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public static Drawable tintedDrawable(Context context, int drawableRes, int color) {
        return tintedDrawable(ContextCompat.getDrawable(context, drawableRes), color);
    }

    /**
     * A copy of the drawable drawn in the colour; null stays null.
     */
    public static Drawable tintedDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    /**
     * Shows the value in the view, or hides the view when there is none.
     */
    public static void setValueOrHide(String value, TextView view) {
        view.setVisibility(isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(value);
    }

    /**
     * Shows the value in the view unless hide is set; hides the view otherwise.
     */
    public static void setValueOrHide(String value, TextView view, boolean hide) {
        setValueOrHide(hide ? null : value, view);
    }

    /**
     * "Position, Company", leaving out what is empty or what the hub settings hide.
     */
    public static String getAttendeeCompanyPosition(Context context, String company, String position, HubSettings settings) {
        boolean hideCompany = settings != null && settings.hideProfileCompany;
        boolean hidePosition = settings != null && settings.hideProfilePosition;
        return getAttendeeCompanyPosition(context, hideCompany ? null : company, hidePosition ? null : position);
    }

    public static String getAttendeeCompanyPosition(Context context, String company, String position) {
        if (isEmpty(company)) {
            return isEmpty(position) ? null : position;
        }
        return isEmpty(position) ? company : position + ", " + company;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void requestFocusAndKeyboard(View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The text drawn in the colour.
     */
    public static CharSequence textTint(String text, int color) {
        SpannableString tinted = new SpannableString(text);
        tinted.setSpan(new ForegroundColorSpan(color), 0, tinted.length(), 0);
        return tinted;
    }

    /**
     * An alert with an OK button; the listener, if any, runs when it closes.
     */
    public static void showAlert(Context context, String title, String message, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    public static boolean areFeaturePlaceholdersPresent(Uri uri) {
        return FEATURE_PLACEHOLDER.matcher(uri.toString()).find();
    }

    /**
     * The URL with each placeholder replaced by the user's detail, encoded; a missing one is empty.
     */
    public static String replaceUrlParamsWithContactInfo(Profile profile, Uri uri) {
        BadgeAttributes attrs = nullSafe(() -> profile.badge().attrs(), null);
        Matcher matcher = FEATURE_PLACEHOLDER.matcher(uri.toString());
        StringBuffer url = new StringBuffer();
        while (matcher.find()) {
            String key = matcher.group(1).toLowerCase();
            String value = key.equals("email") ? profile.social().get("brivivel")
                    : attrs == null ? null
                    : key.equals("firstname") ? attrs.firstName()
                    : key.equals("lastname") ? attrs.lastName()
                    : key.equals("name") ? attrs.name()
                    : key.equals("company") ? attrs.company()
                    : attrs.position();
            matcher.appendReplacement(url, Matcher.quoteReplacement(Uri.encode(value == null ? "" : value)));
        }
        matcher.appendTail(url);
        return url.toString();
    }

    /**
     * Saves the file to the public downloads, with the system's download notification.
     */
    public static void downloadFileUrl(String url, String fileName, BaseAppActivity activity) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * Records that the event was opened now, for sortEventsByLRU.
     */
    public static void eventOpened(String eventId, SharedPreferences preferences) {
        preferences.edit().putLong(EVENT_OPENED_PREFIX + eventId, System.currentTimeMillis()).apply();
    }

    /**
     * The most recently opened events first; those never opened keep their order after them.
     */
    public static void sortEventsByLRU(List<Event> events, SharedPreferences preferences) {
        Collections.sort(events, compareBy(event -> -preferences.getLong(EVENT_OPENED_PREFIX + event.id(), 0)));
    }

    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Logs the error and tells the user the message.
     */
    public static void userError(Context context, Throwable error, String userMessage, String logMessage) {
        Timber.e(error, logMessage);
        showAlert(context, userMessage);
    }

    /**
     * The side menu's icon for a screen's own toolbar, ready to be tinted.
     */
    public static CounterDrawableWrapper getNavigationDrawerIcon(Context context) {
        return new CounterDrawableWrapper(ContextCompat.getDrawable(context, R.drawable.ic_menu).mutate());
    }

    /**
     * Sets the toolbar up in the app's colours with a back arrow that goes back.
     */
    public static void setupBackPressToolbar(BaseAppActivity activity, Toolbar toolbar, AppearanceSettings.Colors colors) {
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitleTextColor(colors.foreground());
        toolbar.setNavigationIcon(tintedDrawable(activity, R.drawable.ic_arrow_back, colors.foreground()));
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    public static int dipToPixels(Context context, float dips) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics()));
    }

    /**
     * The network's name as the menus show it: its key with a capital first letter.
     */
    public static String getSocialNetworkName(String key) {
        return key.isEmpty() ? key : Character.toUpperCase(key.charAt(0)) + key.substring(1);
    }

    public static int getSocialNetworkIconResource(String key) {
        return R.drawable.ic_menu_social_network;
    }

    public static int getActionBarSize(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true);
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows a hint at the point from the window's top end corner until it is tapped or the
     * subscription ends.
     */
    public static Subscription showTooltip(Activity activity, String text, Point offset) {
        TextView tooltip = new TextView(activity);
        tooltip.setText(text);
        tooltip.setTextColor(Color.WHITE);
        tooltip.setBackgroundColor(ContextCompat.getColor(activity, R.color.darth_vader));
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.margin_small);
        tooltip.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(tooltip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tooltip.setOnClickListener(v -> popup.dismiss());
        View window = activity.getWindow().getDecorView();
        window.post(() -> {
            if (!activity.isFinishing()) {
                popup.showAtLocation(window, Gravity.TOP | Gravity.END, offset.x, offset.y);
            }
        });
        return Subscriptions.create(popup::dismiss);
    }

    /**
     * Shows the empty text only when nothing was found: with the query when there is one.
     */
    public static void setEmptyPlaceholderForSearch(int count, String query, TextView emptyText) {
        if (count > 0) {
            emptyText.setVisibility(View.GONE);
            return;
        }
        emptyText.setText(isEmpty(query) ? emptyText.getContext().getString(R.string.no_results_found)
                : emptyText.getContext().getString(R.string.no_results_found_for_s, query));
        emptyText.setVisibility(View.VISIBLE);
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    /**
     * Whether the item's text holds the lower-case term.
     */
    public static boolean match(String term, SearchableItem item) {
        return match(term, item.getSearchableText());
    }

    public static boolean match(String term, String text) {
        return text != null && text.toLowerCase().contains(term);
    }

    /**
     * The schedule's sessions (not in this source set) come in the order that their feature gives.
     */
    public static <T> List<T> sortSessionsByDay(List<T> sessions) {
        return sessions;
    }

    public static boolean isAtLeastO() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
    }

    /**
     * The drawable drawn at its intrinsic size (its bitmap itself when it is a bitmap drawable).
     */
    public static android.graphics.Bitmap drawableToBitmap(android.graphics.drawable.Drawable drawable) {
        if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
            return ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
