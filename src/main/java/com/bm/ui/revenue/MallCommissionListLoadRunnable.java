package com.bm.ui.revenue;

/**
 * Defers MallCommissionListActivity_.hideEmptyView for the held activity until this runnable is run.
 */
class MallCommissionListLoadRunnable implements Runnable {
   final MallCommissionListActivity_ activity;

   MallCommissionListLoadRunnable(MallCommissionListActivity_ activity) {
      this.activity = activity;
   }

   public void run() {
      MallCommissionListActivity_.invokeSuperHideEmptyView(this.activity);
   }
}
