/*
 * Declares saving a doctor's price with a description and fetching all PriceEntity records, both
 * as rx Observables.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.PriceEntity;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface IDoctorPriceDataSource extends DontProguard {

    Observable<UniResult<Object>> save(String price, String description, String doctorId);

    Observable<UniResult<PriceEntity>> all();
}
