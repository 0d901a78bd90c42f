/*
 * Runnable that keeps an activity and a message string, and passes both to
 * PatientListSearchActivity_.callSuperShowMessage when it runs.
 */
package com.app.ui.chat;

class PatientListStringTask implements Runnable {

    final PatientListSearchActivity_ activity;
    final String arg;

    PatientListStringTask(PatientListSearchActivity_ context, String arg) {
        super();
        this.activity = context;
        this.arg = arg;
    }

    @Override
    public void run() {
        PatientListSearchActivity_.callSuperShowMessage(activity, arg);
    }

}
