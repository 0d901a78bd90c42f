/*
 * Closure handed to the doctor-price aspect: its state holds the data source and the join point,
 * in that order, and run passes both to DoctorPriceDiskDataSource.loadLocalDataBody.
 */
package com.bm.data.datasource.doctorprice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DoctorPriceLocalDataCall extends AroundClosure {

    public DoctorPriceLocalDataCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DoctorPriceDiskDataSource.loadLocalDataBody((DoctorPriceDiskDataSource) state[0], (JoinPoint) state[1]);
    }
}
