/*
 * Runnable that calls the activity's callSuperShowProgress when it runs; it holds only the
 * activity reference.
 */
package com.bm.ui.circle;

class CommentPublishRunnableA implements Runnable {
    final CommentPublishActivity_ activity;

    CommentPublishRunnableA(CommentPublishActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperShowProgress();
    }
}
