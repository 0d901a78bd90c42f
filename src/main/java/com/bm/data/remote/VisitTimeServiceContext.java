/*
 * Creates a VisitTimeService from an Android Context, filling visitTimeRepo with a Context-based
 * converter. setContext swaps the Context and rebuilds the converter for later calls.
 */
package com.bm.data.remote;

import android.content.Context;

import com.bm.data.mapper.VisitTimeConverterBean;

public final class VisitTimeServiceContext extends VisitTimeService {
    private Context context;

    private VisitTimeServiceContext(Context context) {
        // Set before initRepository, which reads this field.
        this.context = context;
        initRepository();
    }

    public static VisitTimeServiceContext create(Context context) {
        return new VisitTimeServiceContext(context);
    }

    private void initRepository() {
        visitTimeRepo = VisitTimeConverterBean.create(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initRepository();
    }
}
