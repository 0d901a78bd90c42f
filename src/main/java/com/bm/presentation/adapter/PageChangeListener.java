/*
 * Copies each selected pager position into the banner adapter's currentPage, which drives the
 * title and indicator bindings; scroll progress and state callbacks are ignored.
 */
package com.bm.presentation.adapter;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerAdapter2 owner;

    PageChangeListener(BannerAdapter2 owner) {
        this.owner = owner;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {
        owner.currentPage.set(position);
    }

    @Override public void onPageScrollStateChanged(int state) {
    }
}
