/*
 * Fills the three text columns of TextRowAdapter from a ToDayRevenue. The type, amount and date
 * texts come straight from its getters through the overridable get*Value methods, so a subclass
 * can change one column without touching the row binding.
 */
package com.bm.presentation.adapter;

import android.content.Context;

import com.bm.data.entity.ToDayRevenue;

public class RevenueRowAdapter extends TextRowAdapter<ToDayRevenue> {

    @Override
    protected String getTypeText(ToDayRevenue item) {
        return getTypeValue(item);
    }

    @Override
    protected String getAmountText(ToDayRevenue item) {
        return getAmountValue(item);
    }

    @Override
    protected String getDateText(ToDayRevenue item) {
        return getDatetimeValue(item);
    }

    public RevenueRowAdapter(Context context) {
        super(context);
    }

    protected String getDatetimeValue(ToDayRevenue item) {
        return item.getDatetime();
    }

    protected String getAmountValue(ToDayRevenue item) {
        return item.getAmount();
    }

    protected String getTypeValue(ToDayRevenue item) {
        return item.getType();
    }
}
