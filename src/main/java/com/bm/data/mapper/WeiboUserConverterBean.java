/*
 * Subclass of WeiboUserConverter whose private constructor leaves the static create factory as the
 * only way in; it keeps a Context that setContext replaces, then reruns init.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class WeiboUserConverterBean extends WeiboUserConverter {
    private Context context;

    private WeiboUserConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static WeiboUserConverterBean create(Context context) {
        return new WeiboUserConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
