package com.app.ui.study;

/**
 * Runnable that calls InterviewActivity_.invokeSuperHideProgress on the captured owner when run.
 */
class InterviewActivityTaskRunnable
    implements Runnable
{

    final InterviewActivity_ owner;

    InterviewActivityTaskRunnable(InterviewActivity_ interviewactivity_)
    {
        owner = interviewactivity_;
    }

    public void run()
    {
        InterviewActivity_.invokeSuperHideProgress(owner);
    }
}
