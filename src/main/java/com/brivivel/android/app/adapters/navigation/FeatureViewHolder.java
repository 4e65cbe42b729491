/*
 * Holder of a side-menu feature row: its name view is bound by id when the holder is made, and
 * onBindData writes the feature's name into it.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

import butterknife.BindView;

/**
 * A feature of the menu: its name.
 */
public class FeatureViewHolder extends AbstractNavigationViewHolder<Feature> {

    @BindView(R.id.feature_name)
    TextView nameView;

    public FeatureViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindData(Feature feature) {
        nameView.setText(feature.name());
    }
}
