/*
 * Runs the fetch for one SyncTask page on a pool thread and acts on the returned status code.
 * Codes -1 and 210 add to the task's delay and post a RetryRunnable to the service handler. When
 * that fires, requeue puts the same task back on the queue and wakes SyncWorkerThread. Code 601
 * announces completion.
 */
package com.bm.service;

import com.bm.common.Debugger;
import com.bm.data.entity.events.ContactAlreadySyncEvent;
import com.bm.util.AppUtils;

import de.greenrobot.event.EventBus;

class SyncTaskRunnable implements Runnable {
    private static final long LONG_DELAY_MS = 1800000;
    private static final long SHORT_DELAY_MS = 300000;
    final ContactSyncService service;
    private SyncTask task;

    public SyncTaskRunnable(ContactSyncService service, SyncTask task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public void run() {
        switch (this.service.contactManager.syncFriends(this.task.page, this.task.pageSize)) {
            case -1:
                // Delays accumulate per task: a first -1 waits 300000 ms and a second waits 600000
                // ms, while a 210 followed by a -1 waits 2100000 ms.
                this.task.delayMillis += SHORT_DELAY_MS;
                Debugger.verbose("同步任务发生错误-1,插入任务到队列并延迟:" + this.task.delayMillis);
                scheduleRetry((long) this.task.delayMillis);
                return;
            case 210:
                this.task.delayMillis += LONG_DELAY_MS;
                Debugger.verbose("同步任务发生错误210,插入任务到队列并延迟:" + this.task.delayMillis);
                scheduleRetry((long) this.task.delayMillis);
                return;
            // Posted once per finished page, so a sync of 3 pages posts ContactAlreadySyncEvent
            // three times.
            case 601:
                Debugger.verbose("同步任务执行完毕:" + AppUtils.toJson2(this.task));
                EventBus.getDefault().post(new ContactAlreadySyncEvent());
                return;
            // Any other code ends the task with no retry and no event.
            default:
                return;
        }
    }

    private void scheduleRetry(long millis) {
        this.service.handler.postDelayed(RetryRunnable.create(this), millis);
    }

    /**
     * Adds back the same task object with its accumulated delay. The notify comes after the queue
     * lock is released.
     */
    final void requeue() {
        synchronized (this.service.syncTaskQueue) {
            this.service.syncTaskQueue.add(this.task);
        }
        synchronized (ContactSyncService.SYNC_LOCK) {
            ContactSyncService.SYNC_LOCK.notify();
        }
    }
}
