/*
 * Stand-in for the BottomSheetBuilder library (com.github.rubensousa:bottomsheet-builder), which no
 * Maven registry serves: a bottom sheet listing a menu resource's items. Written from the app's calls.
 */
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

public class BottomSheetBuilder {

    public static final int MODE_LIST = 0;

    private final Context context;
    private int menuRes;

    public BottomSheetBuilder(Context context) {
        this.context = context;
    }

    /**
     * Only the list mode is made.
     */
    public BottomSheetBuilder setMode(int mode) {
        return this;
    }

    public BottomSheetBuilder setMenu(int menuRes) {
        this.menuRes = menuRes;
        return this;
    }

    public BottomSheetMenuDialog createDialog() {
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        return new BottomSheetMenuDialog(context, menu);
    }
}
