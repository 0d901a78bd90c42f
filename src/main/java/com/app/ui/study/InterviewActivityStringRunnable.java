/*
 * Captures a message with its activity so that invokeSuperShowMessage2 is called with it when the
 * Runnable runs instead of when it is built.
 */
package com.app.ui.study;

/**
 * Runnable that passes the captured message to InterviewActivity_.invokeSuperShowMessage2.
 */
class InterviewActivityStringRunnable
    implements Runnable
{

    final InterviewActivity_ owner;
    final String message;

    InterviewActivityStringRunnable(InterviewActivity_ interviewactivity_, String s)
    {
        owner = interviewactivity_;
        message = s;
    }

    public void run()
    {
        InterviewActivity_.invokeSuperShowMessage2(owner, message);
    }
}
