/*
 * Runnable that calls the activity's callSuperHideProgress when it runs; it holds only the
 * activity reference.
 */
package com.bm.ui.circle;

class CommentPublishRunnableB implements Runnable {
    final CommentPublishActivity_ activity;

    CommentPublishRunnableB(CommentPublishActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperHideProgress();
    }
}
