package com.app.ui.setting;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs superPublishAppointment on the activity in the background. Any Throwable is handed to the default
 * uncaught-exception handler so it is not lost in the executor.
 */
class ExpertServicePublishTask
  extends BackgroundExecutor.Task
{
  final ExpertServicePublishActivity_ activity;

  ExpertServicePublishTask(ExpertServicePublishActivity_ activity, String id, int delay, String serial)
  {
    super(id, delay, serial);
    this.activity = activity;
  }
  
  @Override
  public void execute()
  {
    try
    {
      this.activity.superPublishAppointment();
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
