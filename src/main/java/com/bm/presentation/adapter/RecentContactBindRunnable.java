/*
 * Wraps one bind call as a Runnable so RecentContactItemAdapter can pass it to AppUtils.runSafely.
 * It captures the adapter, holder and position when it is created, and run calls adapter.bindItem
 * with exactly those values.
 */
package com.bm.presentation.adapter;

final class RecentContactBindRunnable implements Runnable {
    private final RecentContactItemAdapter adapter;
    private final RecentContactItemViewHolder holder;
    private final int position;

    private RecentContactBindRunnable(RecentContactItemAdapter adapter,
            RecentContactItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public static Runnable forBinding(RecentContactItemAdapter adapter,
            RecentContactItemViewHolder holder, int position) {
        return RecentContactBindRunnable.createForBinding(adapter, holder, position);
    }

    private static Runnable createForBinding(RecentContactItemAdapter adapter,
            RecentContactItemViewHolder holder, int position) {
        return new RecentContactBindRunnable(adapter, holder, position);
    }

    @Override
    public void run() {
        // The position is the one captured in forBinding, not looked up again here.
        this.adapter.bindItem(holder, position);
    }
}
