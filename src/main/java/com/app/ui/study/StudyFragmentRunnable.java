package com.app.ui.study;

/**
 * Posted work that runs the fragment's access$6100 bridge when executed.
 */
class StudyFragmentRunnable implements Runnable {
    final ConferenceFirstFragment fragment;

    StudyFragmentRunnable(ConferenceFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ConferenceFirstFragment.access$6100(fragment);
    }
}
