package com.app.ui.setting;

/**
 * Holds the message so access$4700 receives it when the runnable runs.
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
    ExpertServicePublishActivity_.access$4700(this.activity, this.message);
  }
}
