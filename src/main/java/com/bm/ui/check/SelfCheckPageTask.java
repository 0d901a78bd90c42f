/*
 * A BackgroundExecutor task carrying a uid: execute calls SelfCheckActivity_.access$4100 with the
 * activity and that uid, and id, delay and serial go unchanged to the Task constructor.
 */
package com.bm.ui.check;

import org.androidannotations.api.BackgroundExecutor;

class SelfCheckPageTask extends BackgroundExecutor.Task {

  final SelfCheckActivity_ activity;

  final String uid;

  SelfCheckPageTask(SelfCheckActivity_ activity, String id, int delay, String serial, String uid) {
    super(id, delay, serial);
    this.activity = activity;
    this.uid = uid;
  }

  public void execute() {
    try {
      SelfCheckActivity_.access$4100(activity, uid);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
