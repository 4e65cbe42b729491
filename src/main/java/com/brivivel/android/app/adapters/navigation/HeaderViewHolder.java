package com.brivivel.android.app.adapters.navigation;

import android.view.View;

/**
 * The menu's header row: the view that the menu built, shown as it is.
 */
public class HeaderViewHolder extends AbstractNavigationViewHolder<Void> {

    public HeaderViewHolder(View headerView) {
        super(headerView);
    }

    @Override
    public void onBindData(Void data) {
    }
}
