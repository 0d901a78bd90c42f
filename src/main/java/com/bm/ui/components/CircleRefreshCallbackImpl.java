package com.bm.ui.components;

import com.nineoldandroids.animation.ValueAnimator;

final class CircleRefreshCallbackImpl
implements ActionCallback
{
  private final ValueAnimator state;

  private CircleRefreshCallbackImpl(ValueAnimator animator)
  {
    this.state = animator;
  }

  public static ActionCallback of(ValueAnimator animator)
  {
    return new CircleRefreshCallbackImpl(animator);
  }

  @Override
  public void onAction()
  {
    // Calls start() on the object given to of() at every onAction.
    this.state.start();
  }
}
