/*
 * Reuses AddressBookConverter's mapping unchanged and keeps an Android Context next to it; the
 * private constructor leaves create as the only way to build one.
 */
package com.bm.presentation.model.convert;

import android.content.Context;

public final class ContextAddressBookConverter extends AddressBookConverter {

    private Context context;

    private ContextAddressBookConverter(Context context) {
        this.context = context;
        init();
    }

    public static ContextAddressBookConverter create(Context context) {
        return new ContextAddressBookConverter(context);
    }

    private void init() {
    }

    /**
     * Swaps the stored context after construction and reruns init, as the constructor does.
     */
    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
