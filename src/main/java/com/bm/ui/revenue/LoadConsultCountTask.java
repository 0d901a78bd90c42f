/*
 * A BackgroundExecutor.Task whose execute calls ConsultRevenueActivity_.callSuperLoadConsultCount
 * with the activity given at construction.
 */
package com.bm.ui.revenue;

import org.androidannotations.api.BackgroundExecutor;

class LoadConsultCountTask extends BackgroundExecutor.Task
{
  final ConsultRevenueActivity_ activity;

  LoadConsultCountTask(ConsultRevenueActivity_ paramConsultRevenueActivity_, String paramString1, int paramInt, String paramString2)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramConsultRevenueActivity_;
  }

  @Override
  public void execute()
  {
    try
    {
      ConsultRevenueActivity_.callSuperLoadConsultCount(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Failures are not swallowed here; they go to the thread's default uncaught-exception
      // handler, just like an uncaught crash would.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
