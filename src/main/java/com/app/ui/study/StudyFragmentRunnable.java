package com.app.ui.study;

/**
 * Posted work that runs the fragment's superBuildDots bridge when executed.
 */
class StudyFragmentRunnable implements Runnable {
    final ConferenceFirstFragment fragment;

    StudyFragmentRunnable(ConferenceFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.superBuildDots();
    }
}
