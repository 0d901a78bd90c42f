/*
 * Runnable whose run calls the activity's callSuperOnCommentSubmitted, so that step can be
 * executed by whichever thread runs it.
 */
package com.bm.ui.circle;

class CommentPublishRunnableC implements Runnable {
    final CommentPublishActivity_ activity;

    CommentPublishRunnableC(CommentPublishActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperOnCommentSubmitted();
    }
}
