/*
 * A Runnable that the banner posts with a delay; when it runs, it sends an empty message that
 * AutoScrollHandler turns into one page step.
 */
package com.bm.presentation.adapter;

final class AutoScrollTask implements Runnable {
    private final BannerAdapter adapter;

    private AutoScrollTask(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    public static Runnable create(BannerAdapter adapter) {
        return new AutoScrollTask(adapter);
    }

    @Override
    public void run() {
        adapter.sendAutoScrollMessage();
    }
}
