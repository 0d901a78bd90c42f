/*
 * Stateless singleton Rx action that writes a name into a TextView through
 * RecentContactItemViewHolder.setFormattedText; the one shared instance can serve every binding
 * because it holds no state.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class NameTextAction implements Rx.Action<TextView, String> {
    private static final NameTextAction INSTANCE = new NameTextAction();

    private NameTextAction() {
    }

    public static Rx.Action<TextView, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(TextView textView, String name) {
        RecentContactItemViewHolder.setFormattedText(textView, name);
    }
}
