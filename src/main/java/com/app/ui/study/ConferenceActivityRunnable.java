package com.app.ui.study;

/**
 * Runnable that calls superShowProgress on the captured activity when run.
 */
class ConferenceActivityRunnable
    implements Runnable
{

    /**
     * Strong reference, so the activity is held until this runnable is run or dropped.
     */
    final ConferenceActivity_ activity;

    ConferenceActivityRunnable(ConferenceActivity_ conferenceactivity_)
    {
        activity = conferenceactivity_;
    }

    public void run()
    {
        activity.superShowProgress();
    }
}
