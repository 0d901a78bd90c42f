/*
 * Stateless singleton function that takes the data list out of a UniResult through
 * SavePresenter.extractData. In loadList it runs after SaveSuccessFunc, so it only sees non-null
 * results with code 601.
 */
package com.bm.presentation.presenter.account;

import com.bm.data.entity.UniResult;
import com.bm.api.model.SettingInfo;

import java.util.List;

import rx.functions.Func1;

final class SaveDataFunc implements Func1<UniResult, List<SettingInfo>> {
    private static final SaveDataFunc INSTANCE = new SaveDataFunc();

    private SaveDataFunc() {
    }

    public static Func1<UniResult, List<SettingInfo>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<SettingInfo> call(UniResult result) {
        return SavePresenter.extractData(result);
    }
}
