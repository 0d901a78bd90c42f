/*
 * Adapts a ValueAnimator update callback into CircleRefreshLayout.onFooterBackUpdate, so that
 * layout method can be attached wherever an AnimatorUpdateListener is expected; the layout is
 * captured once when the object is constructed.
 */
package com.bm.ui.components;

import com.nineoldandroids.animation.ValueAnimator;

final class CircleRefreshListenerD
implements ValueAnimator.AnimatorUpdateListener
{
  private final CircleRefreshLayout layout;

  private CircleRefreshListenerD(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static ValueAnimator.AnimatorUpdateListener of(CircleRefreshLayout layout)
  {
    return new CircleRefreshListenerD(layout);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // Forwards each onAnimationUpdate() callback with its argument to the layout through onFooterBackUpdate.
    this.layout.onFooterBackUpdate(animator);
  }
}
