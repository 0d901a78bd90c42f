/*
 * Reserves room above adapter position 0 and draws a header view over the list. getItemOffsets and
 * onDrawOver both get the header through getHeaderHolder. That method caches one holder per type
 * string from headerAdapter, and creates, binds, measures and lays it out on first use. onDrawOver
 * paints the header above the first attached child and above the child at position 0, and keeps
 * the topmost one from rising above the list's top.
 */
package com.bm.presentation.adapter.listener;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 吸顶的
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private OnItemClickListener headerAdapter;
    /**
     * Entries are never removed, so a holder keeps the binding and size it got when first created,
     * for every later position of the same type.
     */
    private Map<String, RecyclerView.ViewHolder> headerCache;

    public StickyHeaderDecoration(OnItemClickListener headerAdapter) {
        super();
        this.headerAdapter = headerAdapter;
        headerCache = new HashMap<>();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder headerHolder;
        int headerOffset = 0;
        int headerHeight = 0;
        // A child with no adapter position reports RecyclerView.NO_POSITION, which is not 0, so it
        // gets no header space.
        int position = parent.getChildAdapterPosition(view);
        if (isHeaderPosition(position)) {
            headerHolder = getHeaderHolder(parent, position);
            headerHeight = headerHolder.itemView.getHeight();
            headerOffset = headerAdapter.getHeaderOffset(position);
        }
        // Only the top inset is set. For example, an offset of 10 and a header height of 80 push
        // position 0 down by 90, and other items get 0.
        outRect.set(0, headerOffset + headerHeight, 0, 0);
    }

    /**
     * 是否为头部
     */
    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    private RecyclerView.ViewHolder getHeaderHolder(RecyclerView parent, int position) {
        // 获取头部类型
        String viewType = headerAdapter.getHeaderType(position);
        RecyclerView.ViewHolder holder;
        if (headerCache.containsKey(viewType)) {
            holder = headerCache.get(viewType);
        } else {
            // 创建一个holder
            holder = headerAdapter.createHeaderHolder(parent);
            View itemView = holder.itemView;
            // The holder is bound only here, with the position of the first request for this type,
            // and cached holders are never rebound.
            headerAdapter.bindHeaderHolder(holder, position);
            // 宽高预处理
            int parentWidth = parent.getWidth();
            int parentHeight = parent.getHeight();
            // The width is fixed to the parent's width. The height is unspecified, so the header
            // takes the height of its content, and getChildMeasureSpec removes the padding and
            // applies the layout params.
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.UNSPECIFIED);

            // The header view must already carry layout params, or reading width below throws a
            // NullPointerException.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            itemView.measure(
                    ViewGroup.getChildMeasureSpec(childWidthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                            layoutParams.width),
                    ViewGroup.getChildMeasureSpec(childHeightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                            layoutParams.height));
            // The view is laid out at the origin because it is never attached; onDrawOver places
            // it by translating the canvas.
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
            headerCache.put(viewType, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            // 必须放在RecycleView之后画，否则会被覆盖
            if ((layoutPos == 0) || isHeaderPosition(adapterPos)) {
                RecyclerView.ViewHolder headerHolder = getHeaderHolder(parent, adapterPos);
                View headerView = headerHolder.itemView;
                // 保存Canvas状态
                canvas.save();
                canvas.translate(child.getLeft(),
                        computeHeaderOffset(parent, child, headerView, adapterPos, layoutPos));
                // 绘制
                headerView.draw(canvas);
                // 恢复状态
                canvas.restore();
            }
        }
    }

    private int computeHeaderOffset(RecyclerView parent, View childView, View headerView, int adapterPos,
                                    int layoutPos) {
        // Puts the header's bottom on the child's top edge. For example, a top of 120 and a height
        // of 80 draw it at y 40. For the topmost child the header never goes above the top edge.
        int offset = childView.getTop() - headerView.getHeight();
        if (layoutPos == 0) {
            offset = Math.max(offset, 0);
        }
        return offset;
    }
}
