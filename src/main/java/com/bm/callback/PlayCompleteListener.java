/*
 * Single callback with no arguments that signals playback has completed.
 */
package com.bm.callback;

public interface PlayCompleteListener {
    void onPlayComplated();
}
