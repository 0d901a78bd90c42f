/*
 * BackgroundExecutor task that carries a boolean and, when executed, passes it with the activity
 * to the static toggleBackground hook. Any Throwable from that call goes to the current thread's
 * default uncaught-exception handler instead of being thrown out of execute.
 */
package com.bm.ui.circle;

import org.androidannotations.api.BackgroundExecutor;

class ToggleBackgroundTask extends BackgroundExecutor.Task
{
  final boolean flag;
  final DoctorCircleDetailActivity_ activity;

  ToggleBackgroundTask(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, String paramString1, int paramInt, String paramString2, boolean paramBoolean)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramDoctorCircleDetailActivity_;
    // Only the boolean is kept here; the two strings and the int go to the base Task.
    this.flag = paramBoolean;
  }

  @Override
  public void execute()
  {
    try
    {
      DoctorCircleDetailActivity_.toggleBackground(this.activity, this.flag);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
