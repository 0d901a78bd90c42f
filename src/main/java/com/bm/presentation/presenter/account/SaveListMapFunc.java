/*
 * RxJava function that converts a SettingInfo list into a ConsentModel list through the Mapper's
 * mapList. loadList builds one per call from the current modelMapper, so a mapper swapped by
 * setContext affects later loads.
 */
package com.bm.presentation.presenter.account;

import com.bm.common.mapper.Mapper;
import com.bm.api.model.SettingInfo;
import com.bm.presentation.model.ConsentModel;

import java.util.List;

import rx.functions.Func1;

final class SaveListMapFunc implements Func1<List<SettingInfo>, List<ConsentModel>> {
    private final Mapper mapper;

    private SaveListMapFunc(Mapper<SettingInfo, ConsentModel> mapper) {
        this.mapper = mapper;
    }

    public static Func1<List<SettingInfo>, List<ConsentModel>> create(Mapper<SettingInfo, ConsentModel> mapper) {
        return new SaveListMapFunc(mapper);
    }

    @Override
    public List<ConsentModel> call(List<SettingInfo> list) {
        return mapper.mapList(list);
    }
}
