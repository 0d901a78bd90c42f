/*
 * Declares adding, paging and deleting a doctor's time parts; add returns a single String result,
 * and list pages with String pageSize and pageNo.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public interface IDoctorTimePartDataSource extends DontProguard {

    Observable<UniResultSingleData<String>> add(String doctorId, String startTime, String endTime, String week);

    Observable<UniResult<DoctorTimepart>> list(String doctorId, String pageSize, String pageNo);

    Observable<UniResult<Object>> delete(String doctorId, String timePartId);
}
