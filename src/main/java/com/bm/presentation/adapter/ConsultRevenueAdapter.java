/*
 * Gives TextRowAdapter the type, amount and date texts for each row from a ConsultRevenueRecord;
 * the type label is always 电话咨询.
 */
package com.bm.presentation.adapter;

import android.content.Context;

import com.bm.data.entity.ConsultRevenueRecord;

public class ConsultRevenueAdapter extends TextRowAdapter {
    @Override
    protected String getTypeText(Object object) {
        return labelOf((ConsultRevenueRecord) object);
    }

    @Override
    protected String getAmountText(Object object) {
        return incomeOf((ConsultRevenueRecord) object);
    }

    @Override
    protected String getDateText(Object object) {
        return updateTimeOf((ConsultRevenueRecord) object);
    }

    public ConsultRevenueAdapter(Context context) {
        super(context);
    }

    /**
     * These protected accessors let a subclass change one field's source without redoing the
     * casts.
     */
    protected String updateTimeOf(ConsultRevenueRecord object) {
        return object.getUpdate_time();
    }

    protected String incomeOf(ConsultRevenueRecord object) {
        return object.getIncome();
    }

    protected String labelOf(ConsultRevenueRecord object) {
        return "电话咨询";
    }
}
