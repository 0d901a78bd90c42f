package com.bm.data.mapper;

import com.bm.api.model.SettingInfo;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.VisitTimeEntity;

import org.androidannotations.annotations.EBean;

/**
 * Copies visit-time fields, including both checked flags, into SettingInfo unchanged.
 */
@EBean
public class VisitTimeConverter extends ListMapper<VisitTimeEntity, SettingInfo> {
    @Override
    public SettingInfo convert(VisitTimeEntity entity) {
        // A null entity yields null rather than an exception.
        if (entity == null) {
            return null;
        }

        SettingInfo model = new SettingInfo();
        model.am = entity.am;
        model.pm = entity.pm;
        model.week = entity.week;
        model.amChecked = entity.amChecked;
        model.pmChecked = entity.pmChecked;
        return model;
    }
}
