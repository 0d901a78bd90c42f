/*
 * Captures a holder, item and position so CircleAdapter can hand its static bindItem call to
 * AppUtils.runSafely as a Runnable; run just replays those three values.
 */
package com.bm.presentation.adapter;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;

final class BindRunnable implements Runnable {
    private final BaseViewHolder holder;
    private final Object item;
    private final int position;

    private BindRunnable(BaseViewHolder holder, Object item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    public static Runnable create(BaseViewHolder holder, Object item, int position) {
        return new BindRunnable(holder, item, position);
    }

    @Override
    public void run() {
        CircleAdapter.bindItem(holder, item, position);
    }
}
