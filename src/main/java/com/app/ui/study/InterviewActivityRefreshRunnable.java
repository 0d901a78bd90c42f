package com.app.ui.study;

/**
 * Runnable that calls InterviewActivity_.invokeSuperShowProgress on the captured owner when run.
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
        InterviewActivity_.invokeSuperShowProgress(owner);
    }
}
