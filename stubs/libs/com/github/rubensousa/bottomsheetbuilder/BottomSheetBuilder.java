/*
 * Stand-in for the BottomSheetBuilder library (com.github.rubensousa:bottomsheet-builder), which no
 * Maven registry serves: a bottom sheet listing a menu resource's items, then the items added one by
 * one, each title in the text colour set when it was added. Written from the app's calls.
 */
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetBuilder {

    public static final int MODE_LIST = 0;

    private final Context context;
    private int menuRes;
    private int itemTextColor;
    private final List<Object[]> items = new ArrayList<>();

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

    public BottomSheetBuilder setItemTextColorResource(int colorRes) {
        itemTextColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public BottomSheetBuilder addItem(int id, int titleRes, int iconRes) {
        return addItem(id, context.getString(titleRes), iconRes);
    }

    public BottomSheetBuilder addItem(int id, String title, int iconRes) {
        SpannableString coloured = new SpannableString(title);
        if (itemTextColor != 0) {
            coloured.setSpan(new ForegroundColorSpan(itemTextColor), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        items.add(new Object[]{id, coloured, iconRes});
        return this;
    }

    public BottomSheetMenuDialog createDialog() {
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        for (Object[] item : items) {
            menu.add(Menu.NONE, (Integer) item[0], Menu.NONE, (CharSequence) item[1]).setIcon((Integer) item[2]);
        }
        return new BottomSheetMenuDialog(context, menu);
    }
}
