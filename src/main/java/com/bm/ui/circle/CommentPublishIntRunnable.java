/*
 * Runnable that hands the string resource id stored at construction to the activity's
 * callSuperShowMessageResId when it runs.
 */
package com.bm.ui.circle;

class CommentPublishIntRunnable implements Runnable {
    final CommentPublishActivity_ activity;
    final int resId;

    CommentPublishIntRunnable(CommentPublishActivity_ activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    @Override
    public void run() {
        activity.callSuperShowMessageResId(resId);
    }
}
