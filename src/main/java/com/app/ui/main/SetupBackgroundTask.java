/*
 * Background task that runs its fragment's base loadCircleInfo through BackgroundExecutor. It
 * passes its constructor arguments to the base task unchanged.
 */
package com.app.ui.main;

import org.androidannotations.api.BackgroundExecutor;

class SetupBackgroundTask extends BackgroundExecutor.Task {
    final SetupFragment2 fragment;

    SetupBackgroundTask(SetupFragment2 setupFragment, String str, int i, String str2) {
        super(str, i, str2);
        this.fragment = setupFragment;
    }

    @Override
    public void execute() {
        try {
            SetupFragment2.callSuperLoadCircleInfo(this.fragment);
        } catch (Throwable th) {
            // A failure is handed to the default uncaught-exception handler rather than being
            // dropped.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
