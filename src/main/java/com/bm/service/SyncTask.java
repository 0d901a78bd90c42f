/*
 * Mutable record for one page of the friend sync: the user token, page number, page size and the
 * retry delay. The delay starts at 0, and SyncTaskRunnable adds to it on each failure.
 */
package com.bm.service;

class SyncTask {
    public int delayMillis;
    public int page;
    public int pageSize;
    public String token;

    final ContactSyncService service;

    public SyncTask(ContactSyncService service, String token, int page, int pageSize) {
        this.service = service;
        this.delayMillis = 0;
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;
    }
}
