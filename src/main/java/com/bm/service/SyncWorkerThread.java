/*
 * Consumer loop for ContactSyncService. While running is true, it drains every queued SyncTask
 * into ThreadPool, each wrapped in a SyncTaskRunnable. It then waits on SYNC_LOCK until
 * syncContacts or requeue notifies.
 */
package com.bm.service;

import com.bm.util.ThreadPool;

class SyncWorkerThread extends Thread {
    final ContactSyncService service;

    SyncWorkerThread(ContactSyncService service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (this.service.running) {
            synchronized (this.service.syncTaskQueue) {
                while (true) {
                    SyncTask task = (SyncTask) this.service.syncTaskQueue.poll();
                    if (task == null) {
                        break;
                    }
                    ThreadPool.execute(new SyncTaskRunnable(this.service, task));
                }
            }
            try {
                synchronized (ContactSyncService.SYNC_LOCK) {
                    // Emptiness is rechecked under SYNC_LOCK. Producers notify while holding that
                    // lock, so tasks added after the drain either skip this wait or wake it.
                    if (this.service.syncTaskQueue.isEmpty()) {
                        ContactSyncService.SYNC_LOCK.wait();
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop continues while running is true.
                e.printStackTrace();
            }
        }
        super.run();
    }
}
