/*
 * Adapts a ValueAnimator update callback into CircleRefreshLayout.onFooterPullUpdate, so that
 * layout method can be attached wherever an AnimatorUpdateListener is expected; the layout is
 * captured once when the object is constructed.
 */
package com.bm.ui.components;

import com.nineoldandroids.animation.ValueAnimator;

final class CircleRefreshListenerC
implements ValueAnimator.AnimatorUpdateListener
{
  private final CircleRefreshLayout layout;

  private CircleRefreshListenerC(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static ValueAnimator.AnimatorUpdateListener of(CircleRefreshLayout layout)
  {
    return new CircleRefreshListenerC(layout);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // Forwards each onAnimationUpdate() callback with its argument to the layout through onFooterPullUpdate.
    this.layout.onFooterPullUpdate(animator);
  }
}
