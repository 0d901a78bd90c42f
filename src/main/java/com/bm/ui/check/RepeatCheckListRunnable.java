/*
 * Keeps the activity and an entries list; run passes both to RepeatCheckActivity_.access$5500.
 */
package com.bm.ui.check;

import java.util.List;

class RepeatCheckListRunnable implements Runnable {

  final RepeatCheckActivity_ activity;

  final List entries;

  RepeatCheckListRunnable(RepeatCheckActivity_ activity, List entries) {
    this.activity = activity;
    this.entries = entries;
  }

  public void run() {
    RepeatCheckActivity_.access$5500(activity, entries);
  }
}
