/*
 * Carries a text plus start and end dates for one background call. The id, delay and tag go to
 * BackgroundExecutor.Task, and execute passes the stored values to
 * ReserveSetupActivity_.callSuperSaveTimepart.
 */
package com.app.ui.setting;

import java.util.Date;

import org.androidannotations.api.BackgroundExecutor.Task;

class ReserveSetupRangeTask extends Task {



    ReserveSetupRangeTask(ReserveSetupActivity_ activity, String id, int delay, String tag, String text, Date start, Date end) {
        super(id, delay, tag);
        this.activity = activity;
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public void execute(){
        try{
            ReserveSetupActivity_.callSuperSaveTimepart(activity, text, start, end);
        }catch(Throwable e){
            // Failures go to the default uncaught-exception handler instead of being swallowed by
            // the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }

    final ReserveSetupActivity_ activity;
    final String text;
    final Date start;
    final Date end;
}
