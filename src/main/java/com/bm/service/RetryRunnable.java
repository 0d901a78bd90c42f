/*
 * Delayed runnable posted by SyncTaskRunnable.scheduleRetry. When it fires, requeue puts the
 * failed task back on the sync queue and wakes the worker.
 */
package com.bm.service;

final class RetryRunnable implements Runnable {
    private final SyncTaskRunnable task;

    private RetryRunnable(SyncTaskRunnable syncTaskRunnable) {
        this.task = syncTaskRunnable;
    }

    public static Runnable create(SyncTaskRunnable syncTaskRunnable) {
        return new RetryRunnable(syncTaskRunnable);
    }

    @Override
    public void run() {
        this.task.requeue();
    }
}
