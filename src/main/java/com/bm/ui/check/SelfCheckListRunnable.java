/*
 * Keeps the activity and an entries list; run passes both to SelfCheckActivity_.access$5500.
 */
package com.bm.ui.check;

import java.util.List;

class SelfCheckListRunnable implements Runnable {

  final SelfCheckActivity_ activity;

  final List entries;

  SelfCheckListRunnable(SelfCheckActivity_ activity, List entries) {
    this.activity = activity;
    this.entries = entries;
  }

  public void run() {
    SelfCheckActivity_.access$5500(activity, entries);
  }
}
