/*
 * Holds an activity and an int until run, so the message call can be queued as a Runnable instead
 * of being made when the object is built.
 */
package com.app.ui.study;

/**
 * Runnable that passes the captured page to ConferenceActivity_.superShowMessageRes.
 */
class ConferenceActivityPageRunnable
    implements Runnable
{

    final ConferenceActivity_ owner;
    final int page;

    ConferenceActivityPageRunnable(ConferenceActivity_ conferenceactivity_, int i)
    {
        owner = conferenceactivity_;
        page = i;
    }

    public void run()
    {
        owner.superShowMessageRes(page);
    }
}
