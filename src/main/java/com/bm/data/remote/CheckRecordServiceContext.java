/*
 * Builds a CheckRecordService by hand from an Android Context instead of through annotation
 * injection, filling checkItemRepo with a Context-based converter. setContext swaps the Context
 * and rebuilds that converter. Observables created before the swap keep the converter they
 * captured.
 */
package com.bm.data.remote;

import android.content.Context;

import com.bm.data.mapper.CheckItemConverterBean;

public final class CheckRecordServiceContext extends CheckRecordService {

    private Context context;

    private CheckRecordServiceContext(Context context) {
        // The Context must be stored before initRepository runs, because that method reads this
        // field.
        this.context = context;
        initRepository();
    }

    public static CheckRecordServiceContext create(Context context) {
        return new CheckRecordServiceContext(context);
    }

    private void initRepository() {
        checkItemRepo = CheckItemConverterBean.create(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initRepository();
    }
}
