/*
 * Runnable holding an activity and a position, which are passed together to
 * ThemeDetailActivity_.access$4100 when it runs.
 */
package com.bm.ui.circle;

class ThemeDetailPositionRunnable
  implements Runnable
{
  private final ThemeDetailActivity_ activity;
  private final int position;
  
  ThemeDetailPositionRunnable(ThemeDetailActivity_ activity, int position)
  {
    this.activity = activity;
    this.position = position;
  }
  
  @Override
  public void run()
  {
    ThemeDetailActivity_.access$4100(activity, position);
  }
}
