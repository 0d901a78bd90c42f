package com.app.ui.study;

/**
 * Runnable that calls GuideActivityNew_.invokeSuperHideEmptyView on the captured owner when run.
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
        GuideActivityNew_.invokeSuperHideEmptyView(owner);
    }
}
