package com.bm.ui.components;

final class CircleRefreshListenerC
implements com.c.a.az
{
  private final CircleRefreshLayout layout;

  private CircleRefreshListenerC(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static com.c.a.az of(CircleRefreshLayout layout)
  {
    return new CircleRefreshListenerC(layout);
  }

  @Override
  public void a(com.c.a.as animator)
  {
    // Forwards each a() callback with its argument to the layout through onFooterPullUpdate.
    this.layout.onFooterPullUpdate(animator);
  }
}
