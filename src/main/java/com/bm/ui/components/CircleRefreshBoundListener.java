/*
 * Adapts an animator update callback into CircleRefreshLayout.onReleaseUpdate, passing the
 * RefreshView fixed at construction together with the animator that fired, so the layout gets both
 * on every animation frame.
 */
package com.bm.ui.components;

import com.nineoldandroids.animation.ValueAnimator;

final class CircleRefreshBoundListener
implements ValueAnimator.AnimatorUpdateListener
{
  private final CircleRefreshLayout layout;
  private final RefreshView handler;

  private CircleRefreshBoundListener(CircleRefreshLayout layout, RefreshView refreshView)
  {
    this.layout = layout;
    this.handler = refreshView;
  }

  public static ValueAnimator.AnimatorUpdateListener of(CircleRefreshLayout layout, RefreshView refreshView)
  {
    return new CircleRefreshBoundListener(layout, refreshView);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    this.layout.onReleaseUpdate(this.handler, animator);
  }
}
