/*
 * Subclasses OrderExpertMapper with a stored Context. The private constructor forces callers
 * through create, and both construction and setContext run the empty initialize after storing the
 * context.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class OrderExpertMapperFactory extends OrderExpertMapper {
    private Context context;

    private OrderExpertMapperFactory(Context context) {
        this.context = context;
        initialize();
    }

    public static OrderExpertMapperFactory create(Context context) {
        return new OrderExpertMapperFactory(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initialize();
    }

    private void initialize() {
    }
}
