package com.bm.common;

/**
 * The app's log. Levels: 1 verbose, 2 info, 3 debug, 4 warn, 5 error, 6 assert.
 * DebuggerAspect gives the bodies of print (logcat, when enabled) and write (the day's file
 * under Constants.LOG_DIR); the other methods hand on to those two.
 */
public final class Debugger {

    private static final String TAG = "Debugger";

    private static boolean enabled = true;

    private Debugger() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Debugger.enabled = enabled;
    }

    @AspectInject
    public static void print(String tag, String message, int level) {
        // body given by DebuggerAspect
    }

    @AspectInject
    public static void write(String message) {
        // body given by DebuggerAspect
    }

    public static void log(String tag, String message, int level) {
        print(tag, message, level);
    }

    public static void verbose(String message) {
        print(TAG, message, 1);
    }

    public static void info(String tag, String message) {
        print(tag, message, 2);
    }

    public static void debug(String message, String tag) {
        print(tag, message, 3);
    }

    public static void pringSimpleLog(String message) {
        print(TAG, message, 1);
    }

    public static void pringSimpleLog(String message, String tag) {
        print(tag, message, 1);
    }

    public static void writeLog(String message) {
        write(message);
    }

    public static void logFlowChart(String tag, String message, int level) {
        print(tag, message, level);
        write(tag + ":" + message);
    }
}
