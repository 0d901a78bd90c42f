/*
 * Builds an OrderService from an Android Context, filling both converter fields from Context-based
 * factories. setContext replaces the Context and rebuilds both converters, so later calls to
 * listFiles and searchFiles use the new ones.
 */
package com.bm.data.remote;

import android.content.Context;

import com.bm.data.mapper.OrderExpertMapperFactory;
import com.bm.data.mapper.OrderMapperFactory;

public final class OrderServiceContext extends OrderService {

    private Context context;

    private OrderServiceContext(Context context) {
        // Set before initRepositories, which reads it for both factories.
        this.context = context;
        initRepositories();
    }

    public static OrderServiceContext create(Context context) {
        return new OrderServiceContext(context);
    }

    private void initRepositories() {
        expertOrderRepo = OrderExpertMapperFactory.create(context);
        orderRepo = OrderMapperFactory.create(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initRepositories();
    }
}
