/*
 * Runnable posted on the banner's handler; each run asks the adapter to send a scroll message,
 * which advances the pager and posts this task again.
 */
package com.bm.presentation.adapter;

final class AutoScrollTask3 implements Runnable {

    private final HomeBannerAdapter owner;

    private AutoScrollTask3(HomeBannerAdapter owner) {
        this.owner = owner;
    }

    public static Runnable create(HomeBannerAdapter owner) {
        return new AutoScrollTask3(owner);
    }

    @Override
    public void run() {
        owner.sendScrollMessage();
    }

}
