package com.app.ui.setting;

/**
 * Holds the message so superSetImage receives it when the runnable runs.
 */
class IdentifyMessageRunnable
  implements Runnable
{
  final IdentifyActivity_ activity;
  final String message;

  IdentifyMessageRunnable(IdentifyActivity_ activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }
  
  @Override
  public void run()
  {
    this.activity.superSetImage(this.message);
  }
}
