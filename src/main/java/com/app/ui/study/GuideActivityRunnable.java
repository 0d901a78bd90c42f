package com.app.ui.study;

/**
 * Runnable that calls GuideActivity_.invokeSuperInitJoinPoints on the captured owner when run.
 */
class GuideActivityRunnable
    implements Runnable
{

    final GuideActivity_ owner;

    GuideActivityRunnable(GuideActivity_ guideactivity_)
    {
        owner = guideactivity_;
    }

    public void run()
    {
        GuideActivity_.invokeSuperInitJoinPoints(owner);
    }
}
