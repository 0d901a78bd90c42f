/*
 * Wraps the fragment's superLoadVideos so it can be run as a BackgroundExecutor task with a fixed
 * pull-up flag.
 */
package com.app.ui.study;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls the fragment's superLoadVideos with the pull-up flag.
 */
class StudyFragmentTask extends BackgroundExecutor.Task  
{

   final VideoListGeneratedFragment fragment;
   final boolean pullUp;

   StudyFragmentTask(VideoListGeneratedFragment fragment1, String s, int i, String s1, boolean flag)
   {
       // The two strings and the int are passed unchanged to BackgroundExecutor.Task.
       super(s, i, s1);
       fragment = fragment1;
       pullUp = flag;
   }
    @Override
    public void execute() {
        try {
            fragment.superLoadVideos(pullUp);
            return;
        } catch (Throwable throwable) {
            // Any Throwable is handed to the default uncaught-exception handler on the current
            // thread instead of leaving execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
