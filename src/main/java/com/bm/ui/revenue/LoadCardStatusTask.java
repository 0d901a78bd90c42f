/*
 * A background task that runs CardRevenueActivity_.callSuperLoadCardStatus for its stored
 * activity. The three constructor values go unchanged to BackgroundExecutor.Task.
 */
package com.bm.ui.revenue;

import org.androidannotations.api.BackgroundExecutor;

class LoadCardStatusTask extends BackgroundExecutor.Task
{
  final CardRevenueActivity_ activity;

  LoadCardStatusTask(CardRevenueActivity_ paramCardRevenueActivity_, String paramString1, int paramInt, String paramString2)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramCardRevenueActivity_;
  }

  @Override
  public void execute()
  {
    try
    {
      CardRevenueActivity_.callSuperLoadCardStatus(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable is passed to the default uncaught-exception handler rather than left with
      // the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
