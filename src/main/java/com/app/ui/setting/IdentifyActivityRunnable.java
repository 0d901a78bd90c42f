package com.app.ui.setting;

/**
 * Defers a call to superShowProgress on the activity until run.
 */
class IdentifyActivityRunnable
  implements Runnable
{
  final IdentifyActivity_ activity;

  IdentifyActivityRunnable(IdentifyActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    this.activity.superShowProgress();
  }
}
