package com.bm.data.datasource.checkrecord;

import org.a.b.c_2;
import org.a.c.a.a_2;

public class CheckRecordLocalDataCall extends a_2 {

    public CheckRecordLocalDataCall(Object[] args) {
        super(args);
    }

    @Override
    public Object a(Object[] args) {
        Object[] state = this.a_3;
        // Element 0 must be the data source and element 1 the join point. loadLocalData builds its
        // array in that order.
        return CheckRecordDiskDataSource.loadLocalDataBody((CheckRecordDiskDataSource) state[0], (c_2) state[1]);
    }
}
