package com.app.ui.setting;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs superOnImagePicked with the captured string in the background. Any Throwable is handed to the
 * default uncaught-exception handler.
 */
class IdentifyDataTask
  extends BackgroundExecutor.Task
{
  final IdentifyActivity_ activity;
  final String data;

  IdentifyDataTask(IdentifyActivity_ activity, String id, int delay, String serial, String data)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.data = data;
  }
  
  @Override
  public void execute()
  {
    try
    {
      this.activity.superOnImagePicked(this.data);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
