package com.app.ui.study;

/**
 * Runnable that calls InterviewActivity_.access$3600 on the captured owner when run.
 */
class InterviewActivityRefreshRunnable
    implements Runnable
{

    final InterviewActivity_ owner;

    InterviewActivityRefreshRunnable(InterviewActivity_ interviewactivity_)
    {
        owner = interviewactivity_;
    }

    public void run()
    {
        InterviewActivity_.access$3600(owner);
    }
}
