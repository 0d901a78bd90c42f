/*
 * Fills the inherited app field before the base onCreate runs, and moves syncContacts onto the
 * BackgroundExecutor, where a task calls the superclass implementation.
 */
package com.bm.service;

import android.content.Context;

import com.app.BdApplication_;

import org.androidannotations.api.BackgroundExecutor;

public final class ContactSyncService_
        extends ContactSyncService
{

    public static ContactSyncServiceIntentBuilder createInstance(Context context) {
        return new ContactSyncServiceIntentBuilder(context);
    }

    private void initApplication() {
        app = BdApplication_.getAppInstance();
    }

    @Override
    public void onCreate() {
        initApplication();
        super.onCreate();
    }

    @Override
    public void syncContacts() {
        // Returns at once; the actual sync runs later on an executor thread.
        BackgroundExecutor.execute(new ContactSyncTask("", 0, ""));
    }

    class ContactSyncTask
            extends BackgroundExecutor.Task
    {

        ContactSyncTask(String string0, int i, String string1) {
            super(string0, i, string1);
        }

        public void execute() {
            try {
                // The inner class is non-static so it can reach the outer instance's superclass
                // method; any Throwable goes to the default uncaught exception handler.
                ContactSyncService_.super.syncContacts();
            } catch (Throwable throwable) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            }
        }

    }

}
