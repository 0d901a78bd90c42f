/*
 * Creates a CommissionService from an Android Context, filling commissionRepo with a Context-based
 * converter. setContext swaps the Context and rebuilds the converter, and results still in flight
 * pick up the new one because conversion reads the field per item.
 */
package com.bm.data.remote;

import android.content.Context;

import com.bm.data.mapper.CommissionConverterBean;

public final class CommissionServiceContext extends CommissionService {
    private Context context;

    private CommissionServiceContext(Context context) {
        // Stored first because initRepository reads this field.
        this.context = context;
        initRepository();
    }

    public static CommissionServiceContext create(Context context) {
        return new CommissionServiceContext(context);
    }

    private void initRepository() {
        commissionRepo = CommissionConverterBean.create(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initRepository();
    }
}
