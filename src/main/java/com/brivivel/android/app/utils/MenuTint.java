/*
 * Replaces each toolbar menu icon, and the overflow icon, with copies tinted in one colour.
 */
package com.brivivel.android.app.utils;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

/**
 * Colours a toolbar's menu icons.
 */
public class MenuTint {

    public static void colorIcons(Toolbar toolbar, int color) {
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // An item without an icon stays without one, because tintedDrawable returns null for
            // null.
            menu.getItem(i).setIcon(Utils.tintedDrawable(menu.getItem(i).getIcon(), color));
        }
        toolbar.setOverflowIcon(Utils.tintedDrawable(toolbar.getOverflowIcon(), color));
    }
}
