/*
 * Carries a list so it can be shown on a RevenueTodayActivity_ when run.
 */
package com.bm.ui.revenue;

import java.util.List;

class RevenueTodayShowRunnable implements Runnable {
   final RevenueTodayActivity_ activity;
   final List list;

   RevenueTodayShowRunnable(RevenueTodayActivity_ activity, List list) {
      this.activity = activity;
      this.list = list;
   }

   /**
    * The raw List is passed on. A null list keeps the status view, as showTodayRevenues handles
    * it.
    */
   public void run() {
      RevenueTodayActivity_.invokeSuperShowTodayRevenues(this.activity, this.list);
   }
}
