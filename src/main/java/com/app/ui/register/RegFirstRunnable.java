/*
 * Runnable that, when run, passes the stored RegFirstActivity_ to the static
 * invokeSuperGoToNextStep.
 */
package com.app.ui.register;

class RegFirstRunnable implements Runnable {
    private final RegFirstActivity_ activity;

    RegFirstRunnable(RegFirstActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RegFirstActivity_.invokeSuperGoToNextStep(activity);
    }
}
