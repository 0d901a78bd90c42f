package com.app.ui.setting;

/**
 * Holds the message so superShowMessage receives it when the runnable runs.
 */
class IdentifyMessageRunnable2
  implements Runnable
{
  final IdentifyActivity_ activity;
  final String message;

  IdentifyMessageRunnable2(IdentifyActivity_ activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }
  
  @Override
  public void run()
  {
    this.activity.superShowMessage(this.message);
  }
}
