/*
 * BackgroundExecutor task that, when executed, calls the activity's static likeDetail hook. A
 * Throwable from that call is handed to the current thread's default uncaught-exception handler
 * instead of being thrown out of execute.
 */
package com.bm.ui.circle;

import org.androidannotations.api.BackgroundExecutor;

class DetailLikeTask extends BackgroundExecutor.Task
{
  final DoctorCircleDetailActivity_ activity;

  DetailLikeTask(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, String paramString1, int paramInt, String paramString2)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramDoctorCircleDetailActivity_;
  }

  @Override
  public void execute()
  {
    try
    {
      DoctorCircleDetailActivity_.likeDetail(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
