package com.app.ui.setting;

/**
 * Defers a call to access$3600 on the activity until run.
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
    IdentifyActivity_.access$3600(this.activity);
  }
}
