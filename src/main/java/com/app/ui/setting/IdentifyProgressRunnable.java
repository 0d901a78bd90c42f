package com.app.ui.setting;

/**
 * Captures progress and total at creation so superUpdateProgress sees those values when run.
 */
class IdentifyProgressRunnable
  implements Runnable
{
  final IdentifyActivity_ activity;
  final long progress;
  final long total;

  IdentifyProgressRunnable(IdentifyActivity_ activity, long progress, long total)
  {
    this.activity = activity;
    this.progress = progress;
    this.total = total;
  }
  
  @Override
  public void run()
  {
    this.activity.superUpdateProgress(this.progress, this.total);
  }
}
