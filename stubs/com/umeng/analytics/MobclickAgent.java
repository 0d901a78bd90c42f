// Plain stand-in for the Umeng analytics agent (a host service that is not rebuilt), written from its
// callers in this project: it logs the sessions and pages it is told of and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static boolean debug;

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        log("catch uncaught exceptions: " + enabled);
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        log("page start " + page);
    }

    public static void onPageEnd(String page) {
        log("page end " + page);
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
