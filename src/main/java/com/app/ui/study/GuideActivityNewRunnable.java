package com.app.ui.study;

/**
 * Runnable that calls GuideActivityNew_.access$3600 on the captured owner when run.
 */
class GuideActivityNewRunnable
    implements Runnable
{

    final GuideActivityNew_ owner;

    GuideActivityNewRunnable(GuideActivityNew_ guideactivitynew_)
    {
        owner = guideactivitynew_;
    }

    public void run()
    {
        GuideActivityNew_.access$3600(owner);
    }
}
