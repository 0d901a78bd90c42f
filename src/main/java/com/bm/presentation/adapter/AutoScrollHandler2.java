package com.bm.presentation.adapter;

import android.os.Handler;
import android.os.Message;

import com.bm.util.AppUtils;

/**
 * Moves the banner pager to the next page and schedules the next move after four seconds.
 */
class AutoScrollHandler2 extends Handler {
    final BannerAdapter2 owner;

    AutoScrollHandler2(BannerAdapter2 owner) {
        this.owner = owner;
    }

    @Override public void handleMessage(Message msg) {
        if (!AppUtils.isCollectionEmpty(owner.items) && owner.pageCount > 0) {
            // Wraps to the first page after the last. With 3 pages, (2 + 1) % 3 = 0.
            owner.pager.setCurrentItem((owner.pager.getCurrentItem() + 1) % owner.pageCount);
            // Drops queued posts so only the delay below stays pending.
            owner.scrollHandler.removeCallbacksAndMessages(null);
        }
        // Reschedules even when items are empty, so the loop keeps checking until the screen
        // releases the adapter.
        this.postDelayed(owner.scrollTask, 4000);
    }
}
