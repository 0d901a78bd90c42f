/*
 * Drives the banner carousel: each message advances the fragment's pager by one page, wrapping at
 * the end, and schedules the next tick 4000 ms later.
 */
package com.app.ui.study;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.bm.util.AppUtils;

@SuppressLint({"HandlerLeak"})
class CarouselHandler extends Handler
{
  final BaseStudyFragment fragment;

  CarouselHandler(BaseStudyFragment paramBaseStudyFragment)
  {
    this.fragment = paramBaseStudyFragment;
  }

  public void handleMessage(Message paramMessage)
  {
    if (!AppUtils.isCollectionEmpty(this.fragment.headers))
    {
      // With three headers, item 2 goes to (2 + 1) % 3 = 0, so the carousel wraps to the first
      // banner.
      this.fragment.bannerPager.setCurrentItem((1 + this.fragment.bannerPager.getCurrentItem()) % this.fragment.headers.size());
      this.fragment.carouselHandler.removeCallbacksAndMessages(null);
    }
    // Reposts even when headers are empty, so the loop runs until onDestroyView removes the
    // callbacks.
    postDelayed(new CarouselTickRunnable(this.fragment), 4000L);
  }
}
