/*
 * Rx action bound to one PriceViewHolder that writes a {first, second} string pair into a TextView
 * through that holder's setPriceText. It keeps a holder rather than being a singleton because the
 * text format comes from the holder's adapter.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class PriceTextAction implements Rx.Action<TextView, String[]> {
    private final PriceViewHolder holder;

    private PriceTextAction(PriceViewHolder holder) {
        this.holder = holder;
    }

    public static Rx.Action<TextView, String[]> forHolder(PriceViewHolder holder) {
        return createForHolder(holder);
    }

    private static Rx.Action<TextView, String[]> createForHolder(PriceViewHolder holder) {
        return new PriceTextAction(holder);
    }

    @Override
    public void call(TextView textView, String[] value) {
        this.holder.setPriceText(textView, value);
    }
}
