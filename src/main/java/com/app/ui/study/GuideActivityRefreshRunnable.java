package com.app.ui.study;

/**
 * Runnable that calls GuideActivity_.access$5600 on the captured owner when run.
 */
class GuideActivityRefreshRunnable
    implements Runnable
{

    final GuideActivity_ owner;

    GuideActivityRefreshRunnable(GuideActivity_ guideactivity_)
    {
        owner = guideactivity_;
    }

    public void run()
    {
        GuideActivity_.access$5600(owner);
    }
}
