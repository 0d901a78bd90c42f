/*
 * Turns a VisitTimeEntity into a SettingInfo. The am, pm and week values go to content, url and
 * title, while the amChecked and pmChecked flags go to enabled and visible; null input gives null.
 */
package com.bm.data.mapper;

import com.bm.api.model.SettingInfo;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.VisitTimeEntity;

import org.androidannotations.annotations.EBean;

@EBean
public class VisitTimeConverter extends ListMapper<VisitTimeEntity, SettingInfo> {
    @Override
    public SettingInfo map(VisitTimeEntity entity) {
        if (entity == null) {
            return null;
        }

        SettingInfo model = new SettingInfo();
        model.content = entity.am;
        model.url = entity.pm;
        model.title = entity.week;
        model.enabled = entity.amChecked;
        model.visible = entity.pmChecked;
        return model;
    }
}
