package com.app.ui.study;

/**
 * Runnable that calls ConferenceActivity_.access$3600 on the captured activity when run.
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
        ConferenceActivity_.access$3600(activity);
    }
}
