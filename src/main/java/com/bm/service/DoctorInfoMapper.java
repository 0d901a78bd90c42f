/*
 * Shared RxJava Func1 that casts its input to DoctorInfo and returns the result of
 * CommunicationServiceBase.setPersonInfo2. Any other input type throws ClassCastException.
 */
package com.bm.service;

import com.bm.data.entity.DoctorInfo;

import rx.functions.Func1;

final class DoctorInfoMapper implements Func1 {
    private static final DoctorInfoMapper ins = new DoctorInfoMapper();

    private DoctorInfoMapper() {
    }

    public static Func1 getInstance() {
        return ins;
    }

    @Override
    public Object call(Object obj) {
        return CommunicationServiceBase.setPersonInfo2((DoctorInfo) obj);
    }
}
