/*
 * Implements the doctor price data source. save sends the new price and unit to the remote
 * doctorUpdate operation, keyed by the user id. all sends no request and returns a stream that
 * emits one null item. No state is kept between calls, and each save creates a fresh API proxy.
 */
package com.bm.data.datasource.doctorprice2;

import com.bm.common.JsonMap;
import com.bm.data.datasource.IDoctorPriceDataSource;
import com.bm.data.entity.PriceEntity;
import com.bm.data.entity.UniResult;
import com.bm.network.RetrofitManager;

import java.util.Map;

import rx.Observable;

public class DoctorPriceDataSourceImpl implements IDoctorPriceDataSource {

    public DoctorPriceDataSourceImpl() {

    }

    @Override
    public Observable<UniResult<PriceEntity>> all() {

        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> save(String uid, String price, String unit) {

        Map<Object, Object> params = new JsonMap<>();
        params.put("m_virtualmoney", price);
        params.put("m_unit", unit);

        // The uid goes both into this where filter and into the separate uid query parameter of
        // updateDoctor.
        Map<Object, Object> where = new JsonMap<>();
        where.put("u_id", uid);

        DoctorUpdateApi updateApi = RetrofitManager.defaultHttpRetrofit().create(DoctorUpdateApi.class);
        return updateApi.updateDoctor(uid, params, where);
    }
}
