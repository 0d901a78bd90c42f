/*
 * Runnable that calls ThemeDetailActivity_.access$3600 with its activity when run.
 */
package com.bm.ui.circle;

class ThemeDetailFocusRunnable
  implements Runnable
{
  private final ThemeDetailActivity_ activity;
  
  ThemeDetailFocusRunnable(ThemeDetailActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    ThemeDetailActivity_.access$3600(activity);
  }
}
