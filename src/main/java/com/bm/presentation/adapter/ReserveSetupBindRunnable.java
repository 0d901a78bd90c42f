/*
 * Wraps one bind call as a Runnable so ReserveSetupAdapter can pass it to AppUtils.runSafely. The
 * adapter, holder and position are captured at creation. run calls bindHolder with exactly those
 * values, and bindHolder picks parent or child binding from the holder's class.
 */
package com.bm.presentation.adapter;

import android.support.v7.widget.RecyclerView;

final class ReserveSetupBindRunnable implements Runnable {
    private final ReserveSetupAdapter adapter;
    private final RecyclerView.ViewHolder holder;
    private final int position;

    private ReserveSetupBindRunnable(ReserveSetupAdapter adapter,
            RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public static Runnable forBinding(ReserveSetupAdapter adapter,
            RecyclerView.ViewHolder holder, int position) {
        return ReserveSetupBindRunnable.createForBinding(adapter, holder, position);
    }

    private static Runnable createForBinding(ReserveSetupAdapter adapter,
            RecyclerView.ViewHolder holder, int position) {
        return new ReserveSetupBindRunnable(adapter, holder, position);
    }

    @Override
    public void run() {
        // The position is the one captured in forBinding, not looked up again here.
        this.adapter.bindHolder(holder, position);
    }
}
