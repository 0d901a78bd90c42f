/*
 * Page listener that copies each newly selected page index into the adapter's currentPage, which
 * drives the banner title and indicator; scroll progress and state changes are ignored.
 */
package com.bm.presentation.adapter;

import android.support.v4.view.ViewPager;

class PageChangeListener2 implements ViewPager.OnPageChangeListener {

    final HomeBannerAdapter owner;

    PageChangeListener2(HomeBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Do nothing here
    }

    @Override
    public void onPageSelected(int position) {
        owner.currentPage.set(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing here
    }

}
