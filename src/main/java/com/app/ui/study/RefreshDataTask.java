/*
 * Background task that runs the fragment's superclass bannerHeight; any Throwable from it is
 * passed, with the current worker thread, to the process-wide default uncaught exception handler.
 */
package com.app.ui.study;

import org.androidannotations.api.BackgroundExecutor;

@SuppressWarnings("all")
class RefreshDataTask extends BackgroundExecutor.Task {

  RefreshDataTask(InterviewFirstFragmentImpl ownerRef, java.lang.String id,int delay,java.lang.String serial) {
    super(id,delay,serial);
    this.owner = ownerRef;
  }

  @Override
  public void execute() {
    try {
      owner.superBannerHeight();
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }

  private final InterviewFirstFragmentImpl owner;
}
