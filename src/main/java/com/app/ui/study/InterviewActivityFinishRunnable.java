package com.app.ui.study;

/**
 * Runnable that calls InterviewActivity_.invokeSuperLoadExpertList on the captured owner when run.
 */
class InterviewActivityFinishRunnable
    implements Runnable
{

    final InterviewActivity_ owner;

    InterviewActivityFinishRunnable(InterviewActivity_ interviewactivity_)
    {
        owner = interviewactivity_;
    }

    public void run()
    {
        InterviewActivity_.invokeSuperLoadExpertList(owner);
    }
}
