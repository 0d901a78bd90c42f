/*
 * Runs RevenueActivity_'s revenue load as a BackgroundExecutor task.
 */
package com.bm.ui.revenue;

import org.androidannotations.api.BackgroundExecutor;

class RevenueLoadTask extends BackgroundExecutor.Task {
   final RevenueActivity_ activity;

   /**
    * id, delay and serial are handed to BackgroundExecutor.Task to identify, delay and serialise
    * this run.
    */
   RevenueLoadTask(RevenueActivity_ activity, String id, int delay, String serial) {
      super(id, delay, serial);
      this.activity = activity;
   }

   public void execute() {
      try {
         RevenueActivity_.invokeSuperLoadRevenueTotal(this.activity);
      } catch (Throwable e) {
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
