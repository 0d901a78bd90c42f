package com.app.ui.study;

/**
 * Runnable that calls GuideActivityNew_.access$4100 on the captured owner when run.
 */
class GuideActivityNewPageRunnable
    implements Runnable
{

    final GuideActivityNew_ owner;

    GuideActivityNewPageRunnable(GuideActivityNew_ guideactivitynew_)
    {
        owner = guideactivitynew_;
    }

    public void run()
    {
        GuideActivityNew_.access$4100(owner);
    }
}
