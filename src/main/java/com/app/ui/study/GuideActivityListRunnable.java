/*
 * Captures an activity, a list and a boolean so that the static invokeSuperShowGuideItems call is
 * made when the Runnable runs instead of when it is built.
 */
package com.app.ui.study;

import java.util.List;

/**
 * Runnable that passes the captured list and pull-up flag to GuideActivity_.invokeSuperShowGuideItems.
 */
class GuideActivityListRunnable
    implements Runnable
{

    final GuideActivity_ owner;
    final boolean pullUp;
    /**
     * This is a raw List whose elements are passed through unchanged.
     */
    final List studyInfoItems;

    GuideActivityListRunnable(GuideActivity_ guideactivity_, List list, boolean flag)
    {
        owner = guideactivity_;
        studyInfoItems = list;
        pullUp = flag;
    }

    public void run()
    {
        GuideActivity_.invokeSuperShowGuideItems(owner, studyInfoItems, pullUp);
    }
}
