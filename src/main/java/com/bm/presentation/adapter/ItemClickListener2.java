package com.bm.presentation.adapter;

import android.view.View;

/**
 * Item的点击事件监听
 */
public interface ItemClickListener2<T> {
    /**
     * 点击
     *
     * @param view     被点击的View
     * @param position 位置
     * @param item     被点击项
     */
    boolean onItemClick(View view, int position, T item);
}
