/*
 * SearchView that inflates a counter frame into itself as the filter button, after the base
 * layout, and starts it hidden. Callers set its click listener and reveal it when filtering is
 * possible. They also pass the applied count, which decides whether the badge shows.
 */
package com.brivivel.android.app.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.notification.CounterFrameLayout;

/**
 * A search field with a filter button after it, hidden until filtering is possible, that counts the
 * filters applied.
 */
public class FilterSearchView extends SearchView {

    private final CounterFrameLayout filterButton;

    public FilterSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated after super has built the search layout, so the filter frame is appended behind
        // the existing children.
        LayoutInflater.from(context).inflate(R.layout.action_attendee_filter, this, true);
        filterButton = findViewById(R.id.filters_frame);
        filterButton.setVisibility(GONE);
    }

    public void setFilterClickListener(View.OnClickListener listener) {
        filterButton.setOnClickListener(listener);
    }

    public void setFilterVisible(boolean visible) {
        filterButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFiltersCount(int count) {
        filterButton.setCounterValue(count);
        // A count of 0 or less hides the badge; CounterFrameLayout also skips drawing any value
        // that is not positive.
        filterButton.showCounter(count > 0);
    }
}
