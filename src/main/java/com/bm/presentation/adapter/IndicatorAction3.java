/*
 * Binding action that casts its view and page value and calls the holder's updateIndicator, so
 * each currentPage change enables the matching dot.
 */
package com.bm.presentation.adapter;

import android.widget.LinearLayout;

import com.ogaclejapan.rx.binding.Rx;

final class IndicatorAction3 implements Rx.Action {

    private final BannerPagerHolder holder;

    private IndicatorAction3(BannerPagerHolder holder) {
        this.holder = holder;
    }

    public static Rx.Action create(BannerPagerHolder holder) {
        return new IndicatorAction3(holder);
    }

    @Override
    public void call(Object view, Object p) {
        holder.updateIndicator((LinearLayout) view, (Integer) p);
    }

}
