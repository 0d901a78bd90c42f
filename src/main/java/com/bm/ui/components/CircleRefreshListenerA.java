/*
 * Adapts a ValueAnimator update callback into CircleRefreshLayout.onHeaderPullUpdate, so that
 * layout method can be attached wherever an AnimatorUpdateListener is expected; the layout is
 * captured once at construction.
 */
package com.bm.ui.components;

import com.nineoldandroids.animation.ValueAnimator;

final class CircleRefreshListenerA
implements ValueAnimator.AnimatorUpdateListener
{
  private final CircleRefreshLayout layout;

  private CircleRefreshListenerA(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static ValueAnimator.AnimatorUpdateListener of(CircleRefreshLayout layout)
  {
    return new CircleRefreshListenerA(layout);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // Passes every onAnimationUpdate() callback and its argument on to onHeaderPullUpdate.
    this.layout.onHeaderPullUpdate(animator);
  }
}
