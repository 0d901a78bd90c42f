/*
 * Copies each selected page index from the banner pager into the adapter's currentPage, which
 * updates the header title and indicator; scroll callbacks are ignored.
 */
package com.bm.presentation.adapter;

import android.support.v4.view.ViewPager;

/* package */ class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final BannerAdapter banner;

    /* package */ BannerPageChangeListener(BannerAdapter banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        banner.currentPage.set(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
