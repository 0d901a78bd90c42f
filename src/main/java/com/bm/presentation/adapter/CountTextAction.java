/*
 * Stateless singleton Rx action that writes an Integer count into a TextView, handing the
 * formatting to RecentContactItemViewHolder.setCountText; one shared instance serves every
 * binding.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class CountTextAction implements Rx.Action<TextView, Integer> {

    private static final CountTextAction INSTANCE = new CountTextAction();

    private CountTextAction() {
    }

    public static Rx.Action<TextView, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(TextView textView, Integer count) {
        RecentContactItemViewHolder.setCountText(textView, count);
    }
}
