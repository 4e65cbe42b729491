/*
 * Base of the side-menu row holders; redeclares onBindData as abstract, so each menu row type must
 * show its own data.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;

import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;

/**
 * A row of the side menu.
 */
public abstract class AbstractNavigationViewHolder<T> extends AbstractItemViewHolder<T> {

    public AbstractNavigationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public abstract void onBindData(T data);
}
