package com.app.ui.study;

/**
 * Carries the url chosen at construction and passes it to onFragmentInteraction when run.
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
        ConferenceActivity_.onFragmentInteraction(activity, url);
    }
}
