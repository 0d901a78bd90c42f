/*
 * BackgroundExecutor task that carries a boolean flag and an int type and, when executed, forwards
 * both with the activity to the static loadPage hook. Any Throwable raised there goes to the
 * current thread's default uncaught-exception handler rather than propagating.
 */
package com.bm.ui.circle;

import org.androidannotations.api.BackgroundExecutor;

class DetailPagedTask extends BackgroundExecutor.Task
{
  final int type;
  final boolean flag;
  final DoctorCircleDetailActivity_ activity;

  DetailPagedTask(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, String paramString1, int paramInt1, String paramString2, boolean paramBoolean, int paramInt2)
  {
    super(paramString1, paramInt1, paramString2);
    this.activity = paramDoctorCircleDetailActivity_;
    this.flag = paramBoolean;
    this.type = paramInt2;
  }

  @Override
  public void execute()
  {
    try
    {
      DoctorCircleDetailActivity_.loadPage(this.activity, this.flag, this.type);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
