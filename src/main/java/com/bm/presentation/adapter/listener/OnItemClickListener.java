package com.bm.presentation.adapter.listener;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * The adapter side of StickyHeaderDecoration: it names the header of a position, gives the extra
 * space above it, and creates and binds the header holder.
 */
public interface OnItemClickListener<VH extends RecyclerView.ViewHolder> {
    /** Header type of a list whose rows all share one header. */
    String title = "title";
    /** Header type of rows that belong to no category. */
    String defaultGroupTitle = "";

    String getHeaderType(int position);

    int getHeaderOffset(int position);

    VH createHeaderHolder(ViewGroup parent);

    void bindHeaderHolder(VH holder, int position);
}
