/*
 * BackgroundExecutor task that carries one string and, when executed, passes it with the activity
 * to the static showText hook. Any Throwable from that call goes to the current thread's default
 * uncaught-exception handler.
 */
package com.bm.ui.circle;

import org.androidannotations.api.BackgroundExecutor;

class TextBackgroundTask extends BackgroundExecutor.Task
{
  final DoctorCircleDetailActivity_ activity;
  final String text;

  TextBackgroundTask(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, String paramString1, int paramInt, String paramString2, String paramString3)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramDoctorCircleDetailActivity_;
    // Only the last constructor string is kept here; the first two strings and the int go to the
    // base Task.
    this.text = paramString3;
  }

  @Override
  public void execute()
  {
    try
    {
      DoctorCircleDetailActivity_.showText(this.activity, this.text);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
