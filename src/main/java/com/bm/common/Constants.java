package com.bm.common;

/**
 * The app's folders, under the storage root that ConstantsAspect gives root().
 */
public final class Constants {

    public static final String ROOT_DIR = root() + "/beautifuldoctor";
    public static final String CACHE_DIR = ROOT_DIR + "/cache";
    public static final String AUDIO_CACHE_DIR = CACHE_DIR + "/audio";
    public static final String IMAGE_CACHE_DIR = CACHE_DIR + "/image";
    public static final String VIDEO_CACHE_DIR = CACHE_DIR + "/video";
    public static final String LOG_DIR = ROOT_DIR + "/log";

    private Constants() {
    }

    @AspectInject
    public static String root() {
        // body given by ConstantsAspect
        return null;
    }
}
