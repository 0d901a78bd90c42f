package com.app.ui.study;

/**
 * Runnable that calls GuideActivity_.invokeSuperGetCount2 on the captured owner when run.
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
        GuideActivity_.invokeSuperGetCount2(owner);
    }
}
