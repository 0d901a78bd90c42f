/*
 * Runnable holding an activity and a string, which are passed together to
 * ThemeDetailActivity_.access$4700 when it runs.
 */
package com.bm.ui.circle;

class ThemeDetailImageRunnable
  implements Runnable
{
  private final ThemeDetailActivity_ activity;
  private final String text;
  
  ThemeDetailImageRunnable(ThemeDetailActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    ThemeDetailActivity_.access$4700(activity, text);
  }
}
