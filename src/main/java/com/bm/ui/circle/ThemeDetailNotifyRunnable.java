/*
 * Runnable that passes its activity to ThemeDetailActivity_.access$5500 when run.
 */
package com.bm.ui.circle;

class ThemeDetailNotifyRunnable
  implements Runnable
{
  private final ThemeDetailActivity_ activity;
  
  ThemeDetailNotifyRunnable(ThemeDetailActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    ThemeDetailActivity_.access$5500(activity);
  }
}
