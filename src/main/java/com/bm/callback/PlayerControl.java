/*
 * Two-method contract for starting and pausing playback.
 */
package com.bm.callback;

public interface PlayerControl {

    /**
     * 播放
     */
    void play();

    /**
     * 暂停
     */
    void pause();
}
