/*
 * Carries a list so it can be shown on a RewardPointsActivity_ when run.
 */
package com.bm.ui.revenue;

import java.util.List;

class RewardPointsShowRunnable implements Runnable {
   final RewardPointsActivity_ activity;
   final List list;

   RewardPointsShowRunnable(RewardPointsActivity_ activity, List list) {
      this.activity = activity;
      this.list = list;
   }

   /**
    * Hands the raw List to showTasks, which ignores null.
    */
   public void run() {
      RewardPointsActivity_.invokeSuperShowTasks(this.activity, this.list);
   }
}
