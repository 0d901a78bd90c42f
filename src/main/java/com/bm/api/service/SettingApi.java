/*
 * Declares reading SettingInfo settings and saving one setting as a string key and value.
 */
package com.bm.api.service;

import com.bm.api.model.SettingInfo;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface SettingApi {
    Observable<UniResult<SettingInfo>> getSettings();

    Observable<UniResult<Object>> saveSetting(String key, String value);

}
