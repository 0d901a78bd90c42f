package com.app.ui.setting;

/**
 * Defers a call to access$3600 on the activity until run.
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
    ExpertServicePublishActivity_.access$3600(this.activity);
  }
}
