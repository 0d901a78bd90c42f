package com.app.ui.setting;

/**
 * Holds the message so superShowToastOnUiThread receives it when the runnable runs.
 */
class ExpertServicePublishMessageRunnable
  implements Runnable
{
  final ExpertServicePublishActivity_ activity;
  final String message;

  ExpertServicePublishMessageRunnable(ExpertServicePublishActivity_ activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }
  
  @Override
  public void run()
  {
    this.activity.superShowToastOnUiThread(this.message);
  }
}
