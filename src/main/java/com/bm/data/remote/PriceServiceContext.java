/*
 * Creates a PriceService from an Android Context, assigning priceRepo from a Context-based
 * factory. setContext swaps the Context and rebuilds the converter for calls made afterwards.
 */
package com.bm.data.remote;

import android.content.Context;

import com.bm.data.mapper.PriceConverterBean;

public final class PriceServiceContext extends PriceService {
    private Context context;

    private PriceServiceContext(Context context) {
        // Must precede initRepository, which reads this field.
        this.context = context;
        initRepository();
    }

    public static PriceServiceContext create(Context context) {
        return new PriceServiceContext(context);
    }

    private void initRepository() {
        priceRepo = PriceConverterBean.create(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initRepository();
    }
}
