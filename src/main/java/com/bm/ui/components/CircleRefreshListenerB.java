/*
 * Adapts a ValueAnimator update callback into CircleRefreshLayout.onHeaderBackUpdate, so that
 * layout method can be attached wherever an AnimatorUpdateListener is expected; the layout is
 * captured once at construction.
 */
package com.bm.ui.components;

import com.nineoldandroids.animation.ValueAnimator;

final class CircleRefreshListenerB
implements ValueAnimator.AnimatorUpdateListener
{
  private final CircleRefreshLayout layout;

  private CircleRefreshListenerB(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static ValueAnimator.AnimatorUpdateListener of(CircleRefreshLayout layout)
  {
    return new CircleRefreshListenerB(layout);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // Passes every onAnimationUpdate() callback and its argument on to onHeaderBackUpdate.
    this.layout.onHeaderBackUpdate(animator);
  }
}
