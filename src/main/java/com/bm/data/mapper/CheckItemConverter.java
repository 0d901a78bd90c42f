/*
 * Converts a CheckItem into an AccountInfo by copying six same-named fields one for one
 * (checkTime, date, record, time, uid, week), overriding map from its ListMapper base; a null item
 * yields null instead of a model.
 */
package com.bm.data.mapper;

import com.bm.api.model.AccountInfo;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.CheckItem;

import org.androidannotations.annotations.EBean;

@EBean
public class CheckItemConverter extends ListMapper<CheckItem, AccountInfo> {
    @Override
    public AccountInfo map(CheckItem checkItem) {
        if (checkItem == null) {
            return null;
        }

        AccountInfo model = new AccountInfo();
        model.checkTime = checkItem.checkTime;
        model.date = checkItem.date;
        model.record = checkItem.record;
        model.time = checkItem.time;
        model.uid = checkItem.uid;
        model.week = checkItem.week;
        return model;
    }
}
