package com.bm.ui.components;

final class CircleRefreshListenerA
implements com.c.a.az
{
  private final CircleRefreshLayout layout;

  private CircleRefreshListenerA(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static com.c.a.az of(CircleRefreshLayout layout)
  {
    return new CircleRefreshListenerA(layout);
  }

  @Override
  public void a(com.c.a.as animator)
  {
    // Passes every a() callback and its argument on to onHeaderPullUpdate.
    this.layout.onHeaderPullUpdate(animator);
  }
}
