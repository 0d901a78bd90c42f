/*
 * Wraps VideoMapper with a Context set through create or setContext, each storing it before
 * calling the empty initialize; the private constructor leaves create as the only way to build
 * one.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class VideoMapperFactory extends VideoMapper {
    private Context context;

    private VideoMapperFactory(Context context) {
        this.context = context;
        initialize();
    }

    public static VideoMapperFactory create(Context context) {
        return new VideoMapperFactory(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initialize();
    }

    private void initialize() {
    }
}
