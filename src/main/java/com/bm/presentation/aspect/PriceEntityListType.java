/*
 * A Gson TypeToken for List<PriceEntity> that lets the price aspect parse its JSON array into
 * typed entities.
 */
package com.bm.presentation.aspect;

import com.bm.data.entity.PriceEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PriceEntityListType extends TypeToken<List<PriceEntity>> {

    final DoctorPriceDiskDataSourceAspect owner;

    PriceEntityListType(DoctorPriceDiskDataSourceAspect priceAspect) {
        owner = priceAspect;
    }
}
