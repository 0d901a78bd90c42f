/*
 * Adapts one file's upload progress into DoctorCircleWebDataSource.reportUploadProgress. Each
 * instance holds the batch-wide sent and total counters shared with the other files' listeners,
 * plus its own last-seen count. Each report thus turns this file's running byte count into a delta
 * added to the shared sum. Instances are built only through newListener.
 */
package com.bm.data.datasource.doctorcircle2;

import com.bm.callback.ProgressListener;

import java.util.concurrent.atomic.AtomicLong;

final class UploadProgressListener implements ProgressListener {
    /**
     * The caller's listeners, shared by all files; only the first one receives reports.
     */
    private final ProgressListener[] callbacks;
    private final AtomicLong totalBytes;
    private final AtomicLong sentBytes;
    /**
     * Not shared: one per file, holding the byte count from this file's previous report.
     */
    private final AtomicLong lastSentBytes;

    private UploadProgressListener(
            ProgressListener[] callbacks,
            AtomicLong sentBytes,
            AtomicLong lastSentBytes,
            AtomicLong totalBytes) {
        this.callbacks = callbacks;
        this.sentBytes = sentBytes;
        this.lastSentBytes = lastSentBytes;
        this.totalBytes = totalBytes;
    }

    public static ProgressListener newListener(ProgressListener[] callbacks,
                                               AtomicLong sentBytes,
                                               AtomicLong lastSentBytes,
                                               AtomicLong totalBytes) {
        return new UploadProgressListener(callbacks, sentBytes, lastSentBytes, totalBytes);
    }

    @Override
    public void onProgress(long nowBytes, long totalBytes2) {
        DoctorCircleWebDataSource.reportUploadProgress(callbacks, sentBytes, lastSentBytes, totalBytes, nowBytes, totalBytes2);
    }
}
