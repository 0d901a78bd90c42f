/*
 * Captures a message together with its activity so that the error display call is made when the
 * Runnable runs instead of when it is built.
 */
package com.app.ui.study;

/**
 * Runnable that passes the captured message to GuideActivity_.invokeSuperShowErrorMessage.
 */
class GuideActivityStringRunnable
    implements Runnable
{

    final GuideActivity_ owner;
    final String message;

    GuideActivityStringRunnable(GuideActivity_ guideactivity_, String s)
    {
        owner = guideactivity_;
        message = s;
    }

    public void run()
    {
        GuideActivity_.invokeSuperShowErrorMessage(owner, message);
    }
}
