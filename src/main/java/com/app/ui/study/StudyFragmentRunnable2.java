package com.app.ui.study;

/**
 * Runnable that calls the captured fragment's superInitJoinPoints when run.
 */
class StudyFragmentRunnable2
    implements Runnable
{

    /**
     * Strong reference, so the fragment is held until this runnable is run or dropped.
     */
    final VideoListGeneratedFragment fragment;

    StudyFragmentRunnable2(VideoListGeneratedFragment videolistgeneratedfragment)
    {
        fragment = videolistgeneratedfragment;
    }

    public void run()
    {
        fragment.superInitJoinPoints();
    }
}
