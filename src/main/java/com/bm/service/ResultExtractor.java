/*
 * Shared RxJava Func1 that casts its input to BaseApplication and returns that application's
 * getDoctorInfo result.
 */
package com.bm.service;

import com.app.BaseApplication;

import rx.functions.Func1;

final class ResultExtractor implements Func1 {
    private static final ResultExtractor ins = new ResultExtractor();

    private ResultExtractor() {
    }

    public static Func1 getInstance() {
        return ins;
    }

    @Override
    public Object call(Object obj) {
        return ((BaseApplication) obj).getDoctorInfo();
    }
}
