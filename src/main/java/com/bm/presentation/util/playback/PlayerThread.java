/*
 * Thread body that runs its player's source decode once. A null source is skipped, and any
 * exception from decoding is printed, which ends the thread.
 */
package com.bm.presentation.util.playback;

/**
 * 播放线程
 *
 */
class PlayerThread extends Thread {
    /**
     * 播放器
     */
    final SpeexPlayer _player;

    PlayerThread(SpeexPlayer player) {
        super();
        this._player = player;
    }

    @Override
    public void run() {
        try {
            if (_player.source != null)
                _player.source.decode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
