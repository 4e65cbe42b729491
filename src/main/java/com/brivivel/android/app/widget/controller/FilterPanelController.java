/*
 * Wraps an inflated filter panel view. The constructor finds the count text and wires the clear
 * button to the given action. After that, callers recolour the panel, update the count, or show
 * and hide it.
 */
package com.brivivel.android.app.widget.controller;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;

import rx.functions.Action0;

/**
 * The panel above a filtered list: how many results the filter gives, and a button that clears
 * the filter.
 */
public class FilterPanelController {

    private final View panel;
    private final TextView countText;

    public FilterPanelController(View panel, Action0 onClearFilter) {
        this.panel = panel;
        // Looked up once; every later count update reuses this reference.
        this.countText = (TextView) panel.findViewById(R.id.filter_results_count);
        // Each tap runs onClearFilter; the controller itself changes no state on clear.
        panel.findViewById(R.id.filter_results_clear).setOnClickListener(view -> onClearFilter.call());
    }

    public void setPanelColor(int color) {
        panel.setBackgroundColor(color);
    }

    public void setFilteredResultCount(int count) {
        // The count fills the placeholder of the filtered_results_count string resource.
        countText.setText(panel.getResources().getString(R.string.filtered_results_count, count));
    }

    public void changeVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden panel takes no space.
        panel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
