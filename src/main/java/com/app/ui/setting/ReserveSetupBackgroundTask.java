/*
 * Packages one call for BackgroundExecutor. The id, delay and tag go to the base Task, and execute
 * hands the stored activity and DoctorTimepart to ReserveSetupActivity_.callSuperDeleteTimepart.
 */
package com.app.ui.setting;

import com.bm.data.entity.DoctorTimepart;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Executor task that deletes a time part through the activity.
 */
class ReserveSetupBackgroundTask extends Task {

    ReserveSetupBackgroundTask(ReserveSetupActivity_ activity, String id, int delay, String tag, DoctorTimepart timepart) {
        super(id, delay, tag);
        this.activity = activity;
        this.timepart = timepart;
    }

    public void execute(){
        try{
            ReserveSetupActivity_.callSuperDeleteTimepart(activity, timepart);
        }catch(Throwable e){
            // Any Throwable is passed to the default uncaught-exception handler rather than being
            // lost on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }

    final ReserveSetupActivity_ activity;
    final DoctorTimepart timepart;
}
