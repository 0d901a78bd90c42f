package com.bm.ui.revenue;

/**
 * Defers MallCommissionListActivity_.showEmptyView for the held activity until this runnable is run.
 */
class MallCommissionListShowRunnable implements Runnable {
   final MallCommissionListActivity_ activity;

   MallCommissionListShowRunnable(MallCommissionListActivity_ activity) {
      this.activity = activity;
   }

   public void run() {
      MallCommissionListActivity_.invokeSuperShowEmptyView(this.activity);
   }
}
