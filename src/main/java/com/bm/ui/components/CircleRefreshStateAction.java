/*
 * Adapts an RxJava Action1 into CircleRefreshLayout.onFooterStatusChanged, casting each emitted
 * value to PullState; a value of any other type throws ClassCastException.
 */
package com.bm.ui.components;

import rx.functions.Action1;

final class CircleRefreshStateAction
implements Action1
{
  private final CircleRefreshLayout layout;

  private CircleRefreshStateAction(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static Action1 of(CircleRefreshLayout layout)
  {
    return new CircleRefreshStateAction(layout);
  }

  @Override
  public void call(Object value)
  {
    this.layout.onFooterStatusChanged((PullState)value);
  }
}
