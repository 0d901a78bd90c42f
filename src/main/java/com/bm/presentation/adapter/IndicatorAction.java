/*
 * Binding action that receives the indicator LinearLayout and each currentPage value, then has
 * BannerPagerViewHolder.updateIndicator enable the matching dot.
 */
package com.bm.presentation.adapter;

import android.widget.LinearLayout;

import com.ogaclejapan.rx.binding.Rx;

final class IndicatorAction implements Rx.Action {
    private final BannerPagerViewHolder holder;

    private IndicatorAction(BannerPagerViewHolder holder) {
        this.holder = holder;
    }

    public static Rx.Action create(BannerPagerViewHolder holder) {
        return new IndicatorAction(holder);
    }

    @Override
    public void call(Object indicator, Object pos) {
        holder.updateIndicator((LinearLayout) indicator, (Integer) pos);
    }
}
