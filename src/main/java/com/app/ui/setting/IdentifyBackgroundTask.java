package com.app.ui.setting;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs superSubmitIdentity in the background. Any Throwable is handed to the default uncaught-exception
 * handler instead of being lost.
 */
class IdentifyBackgroundTask
  extends BackgroundExecutor.Task
{
  final IdentifyActivity_ activity;

  IdentifyBackgroundTask(IdentifyActivity_ activity, String id, int delay, String serial)
  {
    super(id, delay, serial);
    this.activity = activity;
  }
  
  @Override
  public void execute()
  {
    try
    {
      this.activity.superSubmitIdentity();
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
