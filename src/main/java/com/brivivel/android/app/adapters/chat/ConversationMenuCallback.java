/*
 * Gives conversation rows a horizontal swipe that uncovers a side menu instead of removing the
 * row. The touch helper asks getMovementFlags first, which on API 21 and above also lazily creates
 * one shared EdgeEffect. onChildDraw slides the row's content, limited to the menu width.
 * onChildDrawOver then draws an overscroll glow for the part of the drag that goes past the menu.
 * The glow state in edgeEffect and edgeEffectActive is shared by every row this callback draws.
 */
package com.brivivel.android.app.adapters.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.recyclerview.swipe.AdvancedItemTouchHelper;
import com.brivivel.android.app.widget.recyclerview.swipe.SwipeMenuContainer;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConversationMenuCallback extends AdvancedItemTouchHelper.Callback {

    /**
     * Created once on first use. It is only touched on API 21 and above, where EdgeEffect.setColor
     * is available.
     */
    private EdgeEffect edgeEffect;
    /**
     * Set while a drag is pulling past the menu, so that the release animation starts only once
     * per pull.
     */
    private AtomicBoolean edgeEffectActive;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initializeEdgeEffect(recyclerView.getContext());
        }
        // swipe towards the start edge only
        return makeMovementFlags(0, 16);
    }

    /**
     * Rows cannot be dragged to reorder; only swiping is enabled.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Intentionally empty: the swipe only reveals the menu and nothing is removed or changed in
     * the data.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initializeEdgeEffect(Context context) {
        if (edgeEffect == null) {
            edgeEffect = new EdgeEffect(context);
            edgeEffect.setColor(ContextCompat.getColor(context, R.color.violet_300));
            edgeEffectActive = new AtomicBoolean();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A purely vertical movement gets the default drawing. Every other movement is handled
        // here.
        if (dY != 0f && dX == 0) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        // The dX passed to the holder is limited to the menu width. With a 200 px menu, a dX of
        // -350 becomes onDrawMenu(-200), so the content never slides past the menu. Holders that
        // are not SwipeMenuContainer are not moved at all.
        if (viewHolder instanceof SwipeMenuContainer) {
            SwipeMenuContainer holder = (SwipeMenuContainer) viewHolder;
            // clamp the translation to the menu width
            SwipeMenuContainer target;
            if (dX < 0) {
                target = (SwipeMenuContainer) viewHolder;
                target.onDrawMenu(Math.max(dX, -holder.getMenuWidth()));
            } else {
                target = (SwipeMenuContainer) viewHolder;
                target.onDrawMenu(Math.min(dX, holder.getMenuWidth()));
            }
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawEdgeEffect(c, recyclerView, viewHolder, dX, isCurrentlyActive);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void drawEdgeEffect(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, boolean isCurrentlyActive) {
        // When the finger lifts, compareAndSet turns an active pull into exactly one onRelease,
        // which starts the glow's fade-out.
        if (!isCurrentlyActive && edgeEffectActive.compareAndSet(true, false) && !edgeEffect.isFinished()) {
            edgeEffect.onRelease();
        }
        if (!(viewHolder instanceof SwipeMenuContainer)) {
            return;
        }
        SwipeMenuContainer holder = (SwipeMenuContainer) viewHolder;
        float dXAbs = (float) Math.abs(dX);
        float menuWidth = holder.getMenuWidth();
        float overScroll;

        // overScroll is measured against the room left beyond the menu. For a 1000 px row, a 200
        // px menu and dX of -500, overScroll is 300 and the pull fraction is 300 / 800 = 0.375.
        // The size arguments are height-first because the canvas is rotated before drawing.
        if (isCurrentlyActive) {
            overScroll = dXAbs - menuWidth;
            if (overScroll > 0) {
                //draw effect and drag
                edgeEffect.setSize(viewHolder.itemView.getHeight(), (int) overScroll);
                edgeEffect.onPull(overScroll / (viewHolder.itemView.getWidth() - menuWidth));
                edgeEffectActive.set(true);
            } else {
                //menu item is opened, no overscroll
                edgeEffect.finish();
            }
        }
        // Save and restoreToCount keep the rotation and translation from affecting whatever is
        // drawn after this row. The canvas is turned 90° or 270° by swipe direction and shifted to
        // the row's top or bottom and the clamped swipe distance, so the glow lies alongside the
        // revealed menu.
        if (!edgeEffect.isFinished()) {
            int count = c.save();
            //do the rotation
            if (dX < 0) {
                c.rotate(90);
                c.translate(viewHolder.itemView.getTop(), Math.min(dXAbs, menuWidth) - viewHolder.itemView.getWidth() - 1);
            } else {
                c.rotate(270);
                c.translate(-viewHolder.itemView.getBottom(), Math.min(dXAbs, menuWidth) - 1);
            }
            // draw returns true while the glow is still animating. After release, no touch events
            // drive redraws, so another frame is requested until the fade ends.
            if (edgeEffect.draw(c) && !isCurrentlyActive) {
                recyclerView.postInvalidateOnAnimation();
            }
            c.restoreToCount(count);
        }
    }
}
