/*
 * Stateless singleton mapper that turns a loaded price list into a UniResult through
 * DoctorPriceDiskDataSource.wrapResult, which sets code 601, message "success" and the list as
 * data; a null list is passed through as null data.
 */
package com.bm.data.datasource.doctorprice;

import com.bm.data.entity.PriceEntity;
import com.bm.data.entity.UniResult;

import java.util.List;

import rx.functions.Func1;

final class DoctorPriceResultWrapper implements Func1<List<PriceEntity>, UniResult<PriceEntity>> {
    private static final DoctorPriceResultWrapper INSTANCE = new DoctorPriceResultWrapper();

    private DoctorPriceResultWrapper() {
    }

    public static Func1<List<PriceEntity>, UniResult<PriceEntity>> instance() {
        return INSTANCE;
    }

    @Override
    public UniResult<PriceEntity> call(List<PriceEntity> priceEntities) {
        return DoctorPriceDiskDataSource.wrapResult(priceEntities);
    }
}
