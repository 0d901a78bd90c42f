/*
 * Wraps CircleRefreshLayout.bindChildView in a Runnable, so the call on that layout can be handed
 * to anything that runs a Runnable later.
 */
package com.bm.ui.components;

final class CircleRefreshRunnable
implements Runnable
{
  private final CircleRefreshLayout layout;

  private CircleRefreshRunnable(CircleRefreshLayout layout)
  {
    this.layout = layout;
  }

  public static Runnable of(CircleRefreshLayout layout)
  {
    return new CircleRefreshRunnable(layout);
  }

  @Override
  public void run()
  {
    this.layout.bindChildView();
  }
}
