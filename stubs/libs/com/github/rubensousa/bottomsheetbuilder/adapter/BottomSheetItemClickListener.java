/*
 * Stand-in for the BottomSheetBuilder library's item listener (com.github.rubensousa:bottomsheet-builder).
 */
package com.github.rubensousa.bottomsheetbuilder.adapter;

import android.view.MenuItem;

public interface BottomSheetItemClickListener {

    void onBottomSheetItemClick(MenuItem item);
}
