/*
 * BackgroundExecutor task that, when executed, calls the activity's static commentDetail hook. Any
 * Throwable from that call goes to the current thread's default uncaught-exception handler rather
 * than leaving execute.
 */
package com.bm.ui.circle;

import org.androidannotations.api.BackgroundExecutor;

class DetailCommentTask extends BackgroundExecutor.Task
{
  final DoctorCircleDetailActivity_ activity;

  DetailCommentTask(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, String paramString1, int paramInt, String paramString2)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramDoctorCircleDetailActivity_;
  }

  @Override
  public void execute()
  {
    try
    {
      DoctorCircleDetailActivity_.commentDetail(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
