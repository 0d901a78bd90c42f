package com.bm.ui.components;

final class CircleRefreshListenerB
implements com.c.a.az
{
  private final CircleRefreshLayout layout;

  private CircleRefreshListenerB(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static com.c.a.az of(CircleRefreshLayout layout)
  {
    return new CircleRefreshListenerB(layout);
  }

  @Override
  public void a(com.c.a.as animator)
  {
    // Passes every a() callback and its argument on to onHeaderBackUpdate.
    this.layout.onHeaderBackUpdate(animator);
  }
}
