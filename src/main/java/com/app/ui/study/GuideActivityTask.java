/*
 * Wraps invokeSuperLoadGuideItems for a GuideActivity_ so it can be run as a BackgroundExecutor
 * task.
 */
package com.app.ui.study;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls GuideActivity_.invokeSuperLoadGuideItems with the pull-up flag.
 */
class GuideActivityTask extends BackgroundExecutor.Task
{

    final GuideActivity_ owner;
    final boolean pullUp;

    GuideActivityTask(GuideActivity_ guideactivity_, String s, int i, String s1, boolean flag)
    {
        // The two strings and the int are passed unchanged to BackgroundExecutor.Task.
        super(s, i, s1);
        owner = guideactivity_;
        pullUp = flag;
    }

    public void execute()
    {
        try
        {
            GuideActivity_.invokeSuperLoadGuideItems(owner, pullUp);
            return;
        }
        catch (Throwable throwable)
        {
            // Any Throwable is handed to the default uncaught-exception handler on the current
            // thread instead of leaving execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
