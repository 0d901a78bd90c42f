/*
 * Caches the four TextViews of a settlement row for SettlementAdapter, along with the adapter that
 * created it.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

/**
 * 结算记录控件容器类
 */
class SettlementViewHolder {
    TextView accountText;
    TextView amountText;
    TextView statusText;
    TextView timeText;

    final SettlementAdapter adapter;

    SettlementViewHolder(SettlementAdapter adapter) {
        this.adapter = adapter;
    }
}
