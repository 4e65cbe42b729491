/*
 * Scroll listener for lists that grow upward. After every scroll event it checks the first visible
 * adapter position and calls the subclass's loadMore while that position is at or below the
 * threshold.
 */
package com.brivivel.android.app.widget.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more when a scroll brings the list's first item within the threshold.
 */
public abstract class LoadMoreFromTopScrollListener extends RecyclerView.OnScrollListener {

    private final int threshold;
    private final LinearLayoutManager layoutManager;

    public LoadMoreFromTopScrollListener(int threshold, LinearLayoutManager layoutManager) {
        this.threshold = threshold;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Fires on each scroll event while the condition holds, so loadMore can be called many
        // times in a row; threshold 5 triggers at positions 0 through 5, and the -1 of an empty
        // list passes too.
        if (layoutManager.findFirstVisibleItemPosition() <= threshold) {
            loadMore();
        }
    }

    public abstract void loadMore();
}
