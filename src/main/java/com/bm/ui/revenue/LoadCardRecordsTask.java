/*
 * A background executor task that calls CardRevenueListActivity_.callSuperLoadRecords with its
 * stored activity. The constructor passes the id, number and serial strings straight to
 * BackgroundExecutor.Task.
 */
package com.bm.ui.revenue;

import org.androidannotations.api.BackgroundExecutor;

class LoadCardRecordsTask extends BackgroundExecutor.Task
{
  final CardRevenueListActivity_ activity;

  LoadCardRecordsTask(CardRevenueListActivity_ paramCardRevenueListActivity_, String paramString1, int paramInt, String paramString2)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramCardRevenueListActivity_;
  }

  @Override
  public void execute()
  {
    try
    {
      CardRevenueListActivity_.callSuperLoadRecords(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Forwarded to the default uncaught-exception handler, so the failure gets crash handling.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
