/*
 * Single callback that hands over a RecordFile once a result is ready.
 */
package com.bm.callback;

import com.bm.ui.util.record.RecordFile;


public interface DialogCallback {
    void onResult(RecordFile recordFile);
}
