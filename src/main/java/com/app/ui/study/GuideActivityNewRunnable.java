package com.app.ui.study;

/**
 * Runnable that calls GuideActivityNew_.invokeSuperShowEmptyView on the captured owner when run.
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
        GuideActivityNew_.invokeSuperShowEmptyView(owner);
    }
}
