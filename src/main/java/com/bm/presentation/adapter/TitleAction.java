/*
 * Binding action that, for each currentPage value, sets the header title from the street of the
 * page at that index in the list captured at bind time.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

import java.util.List;

final class TitleAction implements Rx.Action {
    private final List items;

    private TitleAction(List items) {
        this.items = items;
    }

    public static Rx.Action create(List items) {
        return new TitleAction(items);
    }

    @Override
    public void call(Object textView, Object pos) {
        BannerPagerViewHolder.setTitle(items, (TextView) textView, (Integer) pos);
    }
}
