/*
 * Background task, scheduled under an id, a delay and a serial key, that calls
 * SearchDoctorActivity_.access$3600 on its activity when executed.
 */
package com.bm.ui.circle;

import org.androidannotations.api.BackgroundExecutor;

class SearchDoctorTask
  extends BackgroundExecutor.Task
{
  private final SearchDoctorActivity_ activity;
  
  SearchDoctorTask(SearchDoctorActivity_ activity, String id, int delay, String serial)
  {
    super(id, delay, serial);
    this.activity = activity;
  }
  
  @Override
  public void execute()
  {
    try
    {
      SearchDoctorActivity_.access$3600(activity);
      return;
    }
    catch (Throwable e)
    {
      // Any throwable goes to the default uncaught-exception handler on the executing thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
