/*
 * A BackgroundExecutor.Task that calls ConsultRevenueListActivity_.callSuperLoadRecords with its
 * stored activity and boolean. The boolean is passed through unchanged as the second argument.
 */
package com.bm.ui.revenue;

import org.androidannotations.api.BackgroundExecutor;

class LoadConsultRecordsTask extends BackgroundExecutor.Task
{
  final ConsultRevenueListActivity_ activity;
  final boolean refresh;

  LoadConsultRecordsTask(ConsultRevenueListActivity_ paramConsultRevenueListActivity_, String paramString1, int paramInt, String paramString2, boolean paramBoolean)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramConsultRevenueListActivity_;
    this.refresh = paramBoolean;
  }

  @Override
  public void execute()
  {
    try
    {
      ConsultRevenueListActivity_.callSuperLoadRecords(this.activity, this.refresh);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable from the load is reported to the default uncaught-exception handler instead
      // of being lost by the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
