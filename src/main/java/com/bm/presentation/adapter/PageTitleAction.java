/*
 * Binding action holding the banner list; on each page value it casts the view and the index, and
 * BannerPagerHolder.setPageTitle shows that item's content.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

import java.util.List;

final class PageTitleAction implements Rx.Action {

    private final List items;

    private PageTitleAction(List items) {
        this.items = items;
    }

    public static Rx.Action create(List items) {
        return new PageTitleAction(items);
    }

    @Override
    public void call(Object view, Object p) {
        BannerPagerHolder.setPageTitle(items,
                (TextView) view,
                (Integer) p);
    }

}
