/*
 * Wraps one shortcut in a single-element list so it can be passed to the compat API, which takes a
 * collection.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.Collections;

/**
 * Adds launcher shortcuts one at a time.
 */
public class DynamicShortcutManagerCompat {

    public static boolean addDynamicShortcut(Context context, ShortcutInfoCompat shortcut) {
        // Returns whatever the compat call reports about adding the shortcut.
        return ShortcutManagerCompat.addDynamicShortcuts(context, Collections.singletonList(shortcut));
    }
}
