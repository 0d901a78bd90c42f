/*
 * Runs one carousel tick by sending an empty message to the fragment's carouselHandler, whose
 * handleMessage advances the banner.
 */
package com.app.ui.study;

class CarouselTickRunnable
  implements Runnable
{
  final BaseStudyFragment fragment;

  CarouselTickRunnable(BaseStudyFragment paramBaseStudyFragment)
  {
    this.fragment = paramBaseStudyFragment;
  }

  public void run()
  {
    this.fragment.carouselHandler.obtainMessage().sendToTarget();
  }
}
