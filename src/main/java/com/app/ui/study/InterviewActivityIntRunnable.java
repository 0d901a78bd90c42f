/*
 * Captures an int with its activity so that invokeSuperShowMessageRes is called with it when the
 * Runnable runs instead of when it is built.
 */
package com.app.ui.study;

/**
 * Runnable that passes the captured int to InterviewActivity_.invokeSuperShowMessageRes.
 */
class InterviewActivityIntRunnable
    implements Runnable
{

    final InterviewActivity_ owner;
    final int messageRes;

    InterviewActivityIntRunnable(InterviewActivity_ interviewactivity_, int i)
    {
        owner = interviewactivity_;
        messageRes = i;
    }

    public void run()
    {
        InterviewActivity_.invokeSuperShowMessageRes(owner, messageRes);
    }
}
