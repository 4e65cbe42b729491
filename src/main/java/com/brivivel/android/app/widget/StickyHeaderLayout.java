package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;

/**
 * A header over a list that shows the title of the section at the top of the list; its header
 * view sits in the child R.id.sticky_content, and its title in that header's R.id.section_title.
 */
public class StickyHeaderLayout extends FrameLayout {

    /**
     * An adapter whose rows fall into titled sections.
     */
    public interface SectionedAdapter {
        String getSectionTitle(int position);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the title of the section of the list's first visible row; a list without sections
     * leaves the header as it is.
     */
    public void doTheStickyThing(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        View first = list.getChildAt(0);
        TextView titleView = findViewById(R.id.section_title);
        if (!(adapter instanceof SectionedAdapter) || first == null || titleView == null) {
            return;
        }
        int position = list.getChildAdapterPosition(first);
        if (position != RecyclerView.NO_POSITION) {
            titleView.setText(((SectionedAdapter) adapter).getSectionTitle(position));
        }
    }
}
