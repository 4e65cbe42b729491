/*
 * Stand-in for the BottomSheetBuilder library's dialog (com.github.rubensousa:bottomsheet-builder):
 * one row per visible menu item; a tap closes the sheet and hands the item to the listener.
 */
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetMenuDialog extends BottomSheetDialog {

    private BottomSheetItemClickListener listener;

    BottomSheetMenuDialog(Context context, Menu menu) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            // Each row shows only the title; the item's icon, which the library's list rows draw,
            // is not shown here.
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(view -> {
                dismiss();
                if (listener != null) {
                    listener.onBottomSheetItemClick(item);
                }
            });
            list.addView(row);
        }
        setContentView(list);
    }

    public void setBottomSheetItemClickListener(BottomSheetItemClickListener listener) {
        this.listener = listener;
    }
}
