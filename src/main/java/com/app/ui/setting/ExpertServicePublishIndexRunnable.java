package com.app.ui.setting;

/**
 * Captures the index at creation, so superShowToastRes gets that value when run.
 */
class ExpertServicePublishIndexRunnable
  implements Runnable
{
  final ExpertServicePublishActivity_ activity;
  final int index;

  ExpertServicePublishIndexRunnable(ExpertServicePublishActivity_ activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }
  
  @Override
  public void run()
  {
    this.activity.superShowToastRes(this.index);
  }
}
