package com.bm.ui.components;

/**
 * Receives each value of a running CountdownTimer.
 */
public interface CountdownListener {
    void onCountdownTick(long secondsUntilFinished);
}
