package com.app.ui.setting;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs access$5800 with the captured string in the background. Any Throwable is handed to the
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
      IdentifyActivity_.access$5800(this.activity, this.data);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
