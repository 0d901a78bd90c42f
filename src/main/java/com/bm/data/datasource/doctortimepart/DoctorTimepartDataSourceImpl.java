/*
 * Turns the doctor time-slot data source calls into DoctorTimepartApi requests. Each method
 * creates a proxy from the default Retrofit instance and shapes its arguments into maps where the
 * API expects them. It then returns the Observable without subscribing, so the caller decides when
 * the request is sent and on which threads. No fields are kept between calls.
 */
package com.bm.data.datasource.doctortimepart;

import com.bm.common.JsonMap;
import com.bm.data.datasource.IDoctorTimePartDataSource;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.network.RetrofitManager;

import java.util.Map;

import rx.Observable;

public class DoctorTimepartDataSourceImpl implements IDoctorTimePartDataSource {

    /**
     * 加载时段列表
     *
     * @param did   医生id
     * @param start 开始
     * @param end   结束
     */
    @Override
    public Observable<UniResult<DoctorTimepart>> list(final String did, final String start, String end) {

        // Arguments pass through unchanged, and start and end are forwarded exactly as the caller
        // formatted them.
        Observable<UniResult<DoctorTimepart>> result = RetrofitManager
                .defaultHttpRetrofit()
                .create(DoctorTimepartApi.class)
                .searchAppointment(did, start, end);
        return result;

    }

    /**
     * 删除时间段
     *
     * @param did   医生id
     * @param dtpId dtp_id
     */
    @Override
    public Observable<UniResult<Object>> delete(String did, String dtpId) {

        // The slot id is wrapped as the where filter {dtp_id: dtpId} and sent together with the
        // doctor id did.
        Map<Object, Object> params = new JsonMap<>();
        params.put("dtp_id", dtpId);

        Observable<UniResult<Object>> result = RetrofitManager
                .defaultHttpRetrofit()
                .create(DoctorTimepartApi.class)
                .removeTimepart(did, params);

        return result;
    }

    /**
     * 添加时间段
     *
     * @param uid           医生用户id
     * @param startDatetime 开始时间
     * @param endDatetime   结束时间
     * @param paypoint      接诊费用
     */
    @Override
    public Observable<UniResultSingleData<String>> add(String uid, String startDatetime, String endDatetime, String paypoint) {

        // uid is used both as the did query parameter and as u_id inside the new slot record.
        Map<Object, Object> params = new JsonMap<>();
        params.put("u_id", uid);
        params.put("vis_startdatetime", startDatetime);
        params.put("vis_enddatetime", endDatetime);
        // is_buy is always sent as the string "0" for a newly added slot, and the caller has no
        // way to set it.
        params.put("is_buy", "0");
        params.put("paypoint", paypoint);

        Observable<UniResultSingleData<String>> result = RetrofitManager
                .defaultHttpRetrofit()
                .create(DoctorTimepartApi.class)
                .saveTimepart(uid, params);

        return result;
    }
}
