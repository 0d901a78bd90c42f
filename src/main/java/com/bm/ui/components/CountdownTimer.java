package com.bm.ui.components;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts from a start value by a step once a second on the main thread, and reports each value to
 * its listener until the value reaches 0.
 */
public class CountdownTimer implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountdownListener listener;
    private long value;
    private long step;

    public void init(long start, long step) {
        stop();
        this.value = start;
        this.step = step;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long current = value;
        if (current > 0) {
            value += step;
            handler.postDelayed(this, 1000L);
        }
        if (listener != null) {
            listener.onCountdownTick(current);
        }
    }
}
