package com.brivivel.android.app.widget.recyclerview.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An item touch helper whose rows' swipe menus can all be closed at once.
 */
public class AdvancedItemTouchHelper extends ItemTouchHelper {

    public abstract static class Callback extends ItemTouchHelper.Callback {
    }

    private RecyclerView recyclerView;

    public AdvancedItemTouchHelper(Callback callback) {
        super(callback);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Slides every row whose menu is open back into place.
     */
    public void closeOpened() {
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof SwipeMenuContainer && ((SwipeMenuContainer) holder).getCurrentTranslation() != 0) {
                ((SwipeMenuContainer) holder).onDrawMenu(0);
            }
        }
    }
}
