/*
 * Runnable that calls ModifyPasswordActivity_.hideProgress, so the busy state can be cleared from
 * a posted task.
 */
package com.bm.ui.docinfo;

class ModifyPasswordRunnable5600 implements Runnable {
   final ModifyPasswordActivity_ activity;

   ModifyPasswordRunnable5600(ModifyPasswordActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.hideProgress();
   }
}
