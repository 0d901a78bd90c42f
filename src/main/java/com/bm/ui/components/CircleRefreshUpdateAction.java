package com.bm.ui.components;

import rx.functions.Action1;

final class CircleRefreshUpdateAction
implements Action1
{
  private final CircleRefreshLayout layout;

  private CircleRefreshUpdateAction(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static Action1 of(CircleRefreshLayout layout)
  {
    return new CircleRefreshUpdateAction(layout);
  }

  @Override
  public void call(Object value)
  {
    // Forwards each value to the layout through onHeaderStatusChanged; a non-PullState value throws
    // ClassCastException.
    this.layout.onHeaderStatusChanged((PullState)value);
  }
}
