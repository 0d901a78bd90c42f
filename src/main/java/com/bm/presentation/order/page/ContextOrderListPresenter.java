/*
 * Variant of OrderListPresenter whose repository and both converters are built from an Android
 * Context rather than injected; a new context rebuilds all three.
 */
package com.bm.presentation.order.page;

import android.content.Context;

import com.bm.data.remote.OrderServiceContext;
import com.bm.presentation.model.convert.ContextOrderConverter;
import com.bm.presentation.model.convert.ContextOrderDetailConverter;

public final class ContextOrderListPresenter extends OrderListPresenter {

    private android.content.Context context;

    private ContextOrderListPresenter(Context context) {
        this.context = context;
        initDependencies();
    }

    public static ContextOrderListPresenter create(Context context) {
        return new ContextOrderListPresenter(context);
    }

    private void initDependencies() {
        this.allOrdersConverter = ContextOrderDetailConverter.create(context);
        this.pendingOrdersConverter = ContextOrderConverter.create(context);
        this.orderRepository = OrderServiceContext.create(context);
        // Also stores the context in the base class field, which the private field of the same
        // name hides in this class.
        super.context = context;
    }

    /**
     * Call before the next loadOrders so new requests use objects built from this context.
     */
    public void updateContext(Context context) {
        this.context = context;
        initDependencies();
    }
}
