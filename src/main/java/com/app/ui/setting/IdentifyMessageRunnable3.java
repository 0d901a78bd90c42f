package com.app.ui.setting;

/**
 * Holds the message so access$5700 receives it when the runnable runs.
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
    IdentifyActivity_.access$5700(this.activity, this.message);
  }
}
