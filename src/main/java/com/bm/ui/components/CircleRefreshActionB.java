package com.bm.ui.components;

final class CircleRefreshActionB
implements ActionCallback
{
  private final com.c.a.as state;

  private CircleRefreshActionB(com.c.a.as animator)
  {
    this.state = animator;
  }

  public static ActionCallback of(com.c.a.as animator)
  {
    return new CircleRefreshActionB(animator);
  }

  @Override
  public void onAction()
  {
    // Calls a() on the object given to of() at every onAction.
    this.state.a();
  }
}
