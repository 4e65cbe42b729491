package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows String items as section headers, using the layout given by resource id.
 */
public class SectionHeaderDelegate extends BaseGuideDelegate {

    private final Context context;
    private final int layoutRes;

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        SectionHeaderViewHolder sectionHeaderVH = (SectionHeaderViewHolder) holder;
        String item1 = (String) item;
        bindSectionHeader(sectionHeaderVH, item1, position);
    }

    public static SectionHeaderDelegate create(Context context, int layoutRes) {
        return new SectionHeaderDelegate(context, layoutRes);
    }

    public SectionHeaderDelegate(Context context, int layoutRes) {
        super(String.class);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /**
     * Creates view holder for section header.
     *
     * @param parent - parent view that should contain section header view holder.
     * @return view holder for section header.
     */
    public SectionHeaderViewHolder createSectionHeaderViewHolder(ViewGroup parent) {
        // Inflates with the constructor's context, not the parent's, so that context's theme
        // applies.
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies layout params, but the view is not attached here; RecyclerView
        // attaches it.
        return new SectionHeaderViewHolder(inflater.inflate(layoutRes, parent, false));
    }

    /**
     * Should be called to bind header view holder to some model header item.
     *
     * @param headerViewHolder corresponding header view holder.
     * @param headerItem - model header object to fetch data from.
     * @param position - position in adapter of corresponding header.
     */
    protected void bindSectionHeader(SectionHeaderViewHolder headerViewHolder, String headerItem, int position) {
        // The position is not used here; subclasses may override to use it.
        bindSectionHeaderViewHolder(headerViewHolder, headerItem);
    }

    // binds model object to view holder
    private void bindSectionHeaderViewHolder(SectionHeaderViewHolder holder, String sectionName) {
        holder.headerText.setText(sectionName);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createSectionHeaderViewHolder(parent);
    }

    public static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerText;

        SectionHeaderViewHolder(View itemView) {
            super(itemView);
            // The root of layoutRes must itself be a TextView, or this cast fails when the holder
            // is created.
            headerText = (TextView) itemView;
        }
    }
}
