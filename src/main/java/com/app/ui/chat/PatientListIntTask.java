/*
 * Runnable that keeps an activity and an int, and passes both to
 * PatientListSearchActivity_.callSuperShowMessageRes2 when it runs.
 */
package com.app.ui.chat;

class PatientListIntTask implements Runnable {

    final PatientListSearchActivity_ activity;
    final int arg;

    PatientListIntTask(PatientListSearchActivity_ context, int arg) {
        super();
        this.activity = context;
        this.arg = arg;
    }

    @Override
    public void run() {
        PatientListSearchActivity_.callSuperShowMessageRes2(activity, arg);
    }

}
