package com.app.ui.setting;

/**
 * Defers a call to superShowProgressDialog on the activity until run.
 */
class ExpertServicePublishRunnable
  implements Runnable
{
  final ExpertServicePublishActivity_ activity;

  ExpertServicePublishRunnable(ExpertServicePublishActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    this.activity.superShowProgressDialog();
  }
}
