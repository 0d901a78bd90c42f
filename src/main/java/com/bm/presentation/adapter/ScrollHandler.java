/*
 * Handler that moves the banner forward one page, wrapping to the first page after the last, then
 * posts the auto-scroll task again 4000 ms later.
 */
package com.bm.presentation.adapter;

import android.os.Handler;
import android.os.Message;

import com.bm.util.AppUtils;

class ScrollHandler extends Handler {

    final HomeBannerAdapter owner;

    ScrollHandler(HomeBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {

        if (!AppUtils.isCollectionEmpty(owner.items) && owner.pageCount > 0) {
            // With pageCount 3 and current item 2, (2 + 1) % 3 gives 0, back to the first page.
            owner.bannerPager.setCurrentItem((owner.bannerPager
                    .getCurrentItem() + 1) % owner.pageCount);
            owner.scrollHandler.removeCallbacksAndMessages(null);
        }

        postDelayed(owner.autoScrollTask, 4000);

    }

}
