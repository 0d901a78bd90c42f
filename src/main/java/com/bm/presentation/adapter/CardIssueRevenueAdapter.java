/*
 * Shows CardRevenueRecord rows through TextRowAdapter's three text hooks: a fixed label,
 * integral_change as the amount and update_time as the date. Each hook casts its Object model to
 * CardRevenueRecord, so every item must be of that type.
 */
package com.bm.presentation.adapter;

import android.content.Context;

import com.bm.data.entity.CardRevenueRecord;

public class CardIssueRevenueAdapter extends TextRowAdapter {

    @Override
    protected String getTypeText(Object model) {
        return getLabel((CardRevenueRecord)model);
    }

    @Override
    protected String getAmountText(Object model) {
        return getIntegralChange((CardRevenueRecord)model);
    }

    @Override
    protected String getDateText(Object model) {
        return getUpdateTime((CardRevenueRecord)model);
    }

    public CardIssueRevenueAdapter(Context context) {
        super(context);
    }


    protected String getUpdateTime(CardRevenueRecord model) {
        return model.getUpdate_time();
    }


    protected String getIntegralChange(CardRevenueRecord model) {
        return model.getIntegral_change();
    }


    /**
     * Returns the same label for every record.
     */
    protected String getLabel(CardRevenueRecord model) {
        return "发卡收入";
    }

}
