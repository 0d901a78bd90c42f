/*
 * Receives progress as a pair of longs: the amount done so far and the total.
 */
package com.bm.callback;


public interface ProgressListener {
    /**
     * 进度回调
     */
    void onProgress(long progress, long total);
}
