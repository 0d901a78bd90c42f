/*
 * Stateless Rx mapping function, shared through one static instance, that turns an avatar path
 * string into an upload URL via AppUtils.toUploadUrl.
 */
package com.bm.presentation.adapter;

import com.bm.util.AppUtils;
import rx.functions.Func1;

final class AvatarUrlMapper implements Func1 {
    private static final AvatarUrlMapper INSTANCE = new AvatarUrlMapper();

    private AvatarUrlMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return AppUtils.toUploadUrl((String) o);
    }
}
