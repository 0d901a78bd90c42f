/*
 * Closure handed to the check-record aspect: its state holds the data source and the join point,
 * in that order, and run passes both to CheckRecordDiskDataSource.loadLocalDataBody.
 */
package com.bm.data.datasource.checkrecord;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckRecordLocalDataCall extends AroundClosure {

    public CheckRecordLocalDataCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CheckRecordDiskDataSource.loadLocalDataBody((CheckRecordDiskDataSource) state[0], (JoinPoint) state[1]);
    }
}
