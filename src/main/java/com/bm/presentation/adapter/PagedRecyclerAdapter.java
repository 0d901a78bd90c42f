/*
 * Recycler adapter that mixes header rows with ordinary rows. Any item that is a Collection is
 * laid out and bound as a header, and everything else as a normal item. Binding a header stores
 * its collection as pageItems, which PagerImageAdapter and createPageIndicators read, so they
 * reflect the most recently bound header. Subclasses supply the holders, the layouts and the
 * per-page image binding, and page clicks reach pageClickListener.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.R;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class PagedRecyclerAdapter<H, T, K extends RecyclerView.ViewHolder> extends RecyclerBaseAdapter<T, K> {


    protected List<H> pageItems;
    private final int headerViewType = 0;
    private final int itemViewType = 1;
    protected PageClickListener<H> pageClickListener;

    public PagedRecyclerAdapter(Context context) {
        super(context);
        pageItems = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof Collection) {
            return 0;
        }
        return 1;
    }

    @Override
    protected int getItemLayoutId(int type) {
        return type == headerViewType ? getHeaderLayoutId() : getItemLayoutId();
    }

    @Override
    protected K createViewHolder(ViewGroup parent, View itemView, int viewType) {
        K holder;
        if (viewType == headerViewType) {
            // Header rows span the full width, with a height computed from the screen width.
            itemView.setLayoutParams(new AbsListView.LayoutParams
                    (AbsListView.LayoutParams.MATCH_PARENT, getItemHeight()));
            holder = createHeaderHolder(itemView);
        } else {
            holder = createItemHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        int type = getItemViewType(position);
        if (type == headerViewType) {
            // Set before bindHeaderHolder so the header sees this row's pages. The cast is
            // unchecked, since getItemViewType only guarantees a Collection.
            pageItems = (List<H>) getItem(position);
            bindHeaderHolder(holder, position);
        } else {
            bindItemHolder(holder, position);
        }
    }


    protected abstract K createItemHolder(View itemView);

    protected abstract void bindItemHolder(K holder, int position);

    protected abstract void bindPageImage(H item, ImageView iv);

    protected abstract K createHeaderHolder(View itemView);

    protected abstract void bindHeaderHolder(K holder, int position);

    protected abstract int getItemLayoutId();

    protected abstract int getHeaderLayoutId();

    protected PagerImageAdapter createPagerAdapter() {
        return new PagerImageAdapter(this);
    }

    /**
     * page indicator view
     */
    protected List<View> createPageIndicators() {
        List<View> dots = new ArrayList<>();
        // Creates one indicator per page item, each starting disabled. Sizes are raw pixels: 16 by
        // 16, with a 10 pixel left gap on every dot but the first.
        for (int i = 0; i < pageItems.size(); i++) {
            View dot = new View(context);
            dot.setBackgroundResource(R.drawable.page_indicator);
            dot.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            if (i != 0) {
                params.leftMargin = 10;
            }
            dot.setLayoutParams(params);
            dots.add(dot);
        }
        return dots;
    }


    public void setItemClickListener(PageClickListener<H> itemClickListener) {
        this.pageClickListener = itemClickListener;
    }

    private int getItemHeight() {
        int screenWidth = AppUtils.getScreenWidth(context);
        // Integer division runs first, giving a 16:9 height. For a 1080 pixel screen, 1080 / 16 =
        // 67, and 67 * 9 = 603.
        int itemHeight = screenWidth / 16 * 9;
        return itemHeight;
    }
}
