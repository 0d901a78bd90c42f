/*
 * Stateless singleton predicate for the price stream that delegates to
 * DoctorPriceDiskDataSource.isNotNull, so a null list yields false and is filtered out while any
 * list, even an empty one, passes.
 */
package com.bm.data.datasource.doctorprice;

import com.bm.data.entity.PriceEntity;

import java.util.List;

import rx.functions.Func1;

final class DoctorPriceNonNullFilter implements Func1<List<PriceEntity>, Boolean> {
    private static final DoctorPriceNonNullFilter INSTANCE = new DoctorPriceNonNullFilter();

    private DoctorPriceNonNullFilter() {
    }

    public static Func1<List<PriceEntity>, Boolean> instance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(List<PriceEntity> priceEntities) {
        return DoctorPriceDiskDataSource.isNotNull(priceEntities);
    }
}
