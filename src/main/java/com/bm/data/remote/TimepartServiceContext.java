/*
 * Creates a TimepartService from an Android Context, filling timepartRepo with a Context-based
 * converter. setContext swaps the Context and rebuilds it, and register results not yet emitted
 * use the new converter.
 */
package com.bm.data.remote;

import android.content.Context;

import com.bm.data.mapper.DoctorTimepartConverterBean;

public final class TimepartServiceContext extends TimepartService {
    private Context context;

    private TimepartServiceContext(Context context) {
        // Assigned first because initRepository reads this field.
        this.context = context;
        initRepository();
    }

    public static TimepartServiceContext create(Context context) {
        return new TimepartServiceContext(context);
    }

    private void initRepository() {
        timepartRepo = DoctorTimepartConverterBean.create(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initRepository();
    }
}
