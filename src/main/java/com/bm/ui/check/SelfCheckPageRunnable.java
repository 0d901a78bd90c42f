/*
 * Holds the activity, a uid and an entries list; run passes all three to
 * SelfCheckActivity_.access$4700 on whichever thread runs it.
 */
package com.bm.ui.check;

import java.util.List;

class SelfCheckPageRunnable implements Runnable {

  final SelfCheckActivity_ activity;

  final String uid;

  final List entries;

  SelfCheckPageRunnable(SelfCheckActivity_ activity, String uid, List entries) {
    this.activity = activity;
    this.uid = uid;
    this.entries = entries;
  }

  public void run() {
    SelfCheckActivity_.access$4700(activity, uid, entries);
  }
}
