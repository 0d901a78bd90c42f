package com.bm.data.datasource.doctorprice;

import org.a.b.c_2;
import org.a.c.a.a_2;

public class DoctorPriceLocalDataCall extends a_2 {

    public DoctorPriceLocalDataCall(Object[] args) {
        super(args);
    }

    @Override
    public Object a(Object[] args) {
        Object[] state = this.a_3;
        // Element 0 must be the data source and element 1 the join point, matching the array built
        // in loadLocalData.
        return DoctorPriceDiskDataSource.loadLocalDataBody((DoctorPriceDiskDataSource) state[0], (c_2) state[1]);
    }
}
