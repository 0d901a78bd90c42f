/*
 * Declares saving a doctor's visit-time content and fetching all VisitTimeEntity records as rx
 * Observables.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VisitTimeEntity;

import rx.Observable;

public interface IVisitTimeDataSource extends DontProguard {

    Observable<UniResult<Object>> save(String content, String doctorId);

    Observable<UniResult<VisitTimeEntity>> all();

}
