/*
 * Shared Rx mapping function that converts a profile row's image value into an upload URL through
 * AppUtils.toUploadUrl.
 */
package com.bm.presentation.adapter;

import com.bm.util.AppUtils;
import rx.functions.Func1;

final class PhotoUrlMapper implements Func1 {
    private static final PhotoUrlMapper INSTANCE = new PhotoUrlMapper();

    private PhotoUrlMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return AppUtils.toUploadUrl((String) o);
    }
}
