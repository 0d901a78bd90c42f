/*
 * Runnable that holds a current and total progress pair captured at construction and passes both,
 * with the activity, to the static callSuperSetProgress when it runs.
 */
package com.bm.ui.circle;

class ThemePublishLongRunnable implements Runnable {
    final ThemePublishActivity_ activity;
    final long current;
    final long total;

    ThemePublishLongRunnable(ThemePublishActivity_ activity, long current, long total) {
        this.activity = activity;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        ThemePublishActivity_.callSuperSetProgress(activity, current, total);
    }
}
