/*
 * Subclass of CommentConverter constructed only via the static create factory, since the
 * constructor is private; it keeps a Context that setContext can swap, and init runs after either
 * path.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class CommentConverterBean extends CommentConverter {
    private Context context;

    private CommentConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static CommentConverterBean create(Context context) {
        return new CommentConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
