/*
 * Subclasses OrderMapper around a Context. Instances come only from create because the constructor
 * is private, and setContext stores a new context and reruns the empty initialize.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class OrderMapperFactory extends OrderMapper {
    private Context context;

    private OrderMapperFactory(Context context) {
        this.context = context;
        initialize();
    }

    public static OrderMapperFactory create(Context context) {
        return new OrderMapperFactory(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initialize();
    }

    private void initialize() {
    }
}
