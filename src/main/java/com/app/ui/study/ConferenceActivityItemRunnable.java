package com.app.ui.study;

/**
 * Carries the url chosen at construction and passes it to superShowMessage2 when run.
 */
class ConferenceActivityItemRunnable implements Runnable {

    private final ConferenceActivity_ activity;
    private final String url;

    ConferenceActivityItemRunnable(ConferenceActivity_ activity,
                                   String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.superShowMessage2(url);
    }
}
