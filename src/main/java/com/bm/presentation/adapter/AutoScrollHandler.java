/*
 * Drives the banner's auto-scroll loop. Each message advances the pager one page when there are
 * items and pages, and clears this handler's queue. It then always re-posts the shared scroll task
 * four seconds later.
 */
package com.bm.presentation.adapter;

import android.os.Handler;
import android.os.Message;

import com.bm.util.AppUtils;

/* package */ class AutoScrollHandler extends Handler {

    final BannerAdapter banner;

    AutoScrollHandler(BannerAdapter banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!AppUtils.isCollectionEmpty(banner.items) && banner.pageCount > 0) {
            // Example: with pageCount 3 and current item 2, (2+1)%3 = 0 wraps back to the first
            // page.
            banner.viewPager.setCurrentItem((banner.viewPager.getCurrentItem() + 1) % banner.pageCount);
            banner.autoScrollHandler.removeCallbacksAndMessages(null);
        }
        postDelayed(banner.autoScrollTask, 4000);
    }
}
