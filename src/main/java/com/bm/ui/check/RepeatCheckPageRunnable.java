/*
 * Holds the activity, a uid and an entries list; run passes all three to
 * RepeatCheckActivity_.access$4700 on whichever thread runs it.
 */
package com.bm.ui.check;

import java.util.List;

class RepeatCheckPageRunnable implements Runnable {

  final RepeatCheckActivity_ activity;

  final String uid;

  final List entries;

  RepeatCheckPageRunnable(RepeatCheckActivity_ activity, String uid, List entries) {
    this.activity = activity;
    this.uid = uid;
    this.entries = entries;
  }

  public void run() {
    RepeatCheckActivity_.access$4700(activity, uid, entries);
  }
}
