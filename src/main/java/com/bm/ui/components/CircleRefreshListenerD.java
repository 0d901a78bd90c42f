package com.bm.ui.components;

final class CircleRefreshListenerD
implements com.c.a.az
{
  private final CircleRefreshLayout layout;

  private CircleRefreshListenerD(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static com.c.a.az of(CircleRefreshLayout layout)
  {
    return new CircleRefreshListenerD(layout);
  }

  @Override
  public void a(com.c.a.as animator)
  {
    // Forwards each a() callback with its argument to the layout through onFooterBackUpdate.
    this.layout.onFooterBackUpdate(animator);
  }
}
