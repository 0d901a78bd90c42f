package com.app.ui.setting;

/**
 * Holds the message so access$4700 receives it when the runnable runs.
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
    IdentifyActivity_.access$4700(this.activity, this.message);
  }
}
