/*
 * Renders a section row, showing the title only when the section has one and showing the divider
 * only when the section's divider flag is set.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;

import butterknife.BindView;

public class SectionViewHolder extends AbstractNavigationViewHolder<NavigationSection> {

    @BindView(R.id.section_title)
    TextView titleView;

    @BindView(R.id.section_divider)
    View dividerView;

    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindData(NavigationSection data) {
        if (!data.hasTitle()) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(data.getTitleId());
        }

        // INVISIBLE rather than GONE keeps the divider's space in the layout even when it is not
        // drawn.
        dividerView.setVisibility(data.isWithDivider() ? View.VISIBLE : View.INVISIBLE);
    }
}
