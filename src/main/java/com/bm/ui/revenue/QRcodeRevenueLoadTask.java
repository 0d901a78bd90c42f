/*
 * Runs loadCardStatus for a QRcodeRevenueActivity_ as a BackgroundExecutor task.
 */
package com.bm.ui.revenue;

import org.androidannotations.api.BackgroundExecutor;

class QRcodeRevenueLoadTask extends BackgroundExecutor.Task {
   final QRcodeRevenueActivity_ activity;

   /**
    * id, delay and serial go unchanged to BackgroundExecutor.Task, which uses them to identify,
    * delay and serialise the task.
    */
   QRcodeRevenueLoadTask(QRcodeRevenueActivity_ activity, String id, int delay, String serial) {
      super(id, delay, serial);
      this.activity = activity;
   }

   public void execute() {
      try {
         QRcodeRevenueActivity_.invokeSuperLoadCardStatus(this.activity);
      } catch (Throwable e) {
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }
   }
}
