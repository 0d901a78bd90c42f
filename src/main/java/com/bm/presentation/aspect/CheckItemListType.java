/*
 * A Gson TypeToken whose getType() describes List<CheckItem>, which lets the check-record JSON
 * array be parsed into typed items.
 */
package com.bm.presentation.aspect;

import com.bm.data.entity.CheckItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CheckItemListType extends TypeToken<List<CheckItem>> {
    final CheckRecordDiskDataSourceAspect owner;

    CheckItemListType(CheckRecordDiskDataSourceAspect aspectOwner) {
        super();
        owner = aspectOwner;
    }
}
