/*
 * Runnable that hands the message stored at construction to the activity's callSuperShowMessage
 * when it runs.
 */
package com.bm.ui.circle;

class CommentPublishStringRunnable implements Runnable {
    final CommentPublishActivity_ activity;
    final String message;

    CommentPublishStringRunnable(CommentPublishActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.callSuperShowMessage(message);
    }
}
