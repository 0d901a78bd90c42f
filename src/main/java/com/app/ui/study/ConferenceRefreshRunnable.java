/*
 * When run, calls superHideProgress on the held ConferenceActivity_.
 */
package com.app.ui.study;

class ConferenceRefreshRunnable implements Runnable {

    final ConferenceActivity_ activity;

        ConferenceRefreshRunnable(ConferenceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superHideProgress();
    }
}
