package com.bm.ui.components;

final class CircleRefreshBoundListener
implements com.c.a.az
{
  private final CircleRefreshLayout layout;
  private final RefreshView handler;

  private CircleRefreshBoundListener(CircleRefreshLayout layout, RefreshView refreshView)
  {
    this.layout = layout;
    this.handler = refreshView;
  }

  public static com.c.a.az of(CircleRefreshLayout layout, RefreshView refreshView)
  {
    return new CircleRefreshBoundListener(layout, refreshView);
  }

  @Override
  public void a(com.c.a.as animator)
  {
    // The RefreshView is fixed at creation and passed along with each callback argument to
    // onReleaseUpdate.
    this.layout.onReleaseUpdate(this.handler, animator);
  }
}
