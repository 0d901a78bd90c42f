package com.app.ui.setting;

/**
 * Holds the message so superOnSubmitResult receives it when the runnable runs.
 */
class IdentifyMessageRunnable3
  implements Runnable
{
  final IdentifyActivity_ activity;
  final String message;

  IdentifyMessageRunnable3(IdentifyActivity_ activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }
  
  @Override
  public void run()
  {
    this.activity.superOnSubmitResult(this.message);
  }
}
