/*
 * Singleton around a native library that is loaded when the class initialises. startWatcher asks
 * native code to create a watcher process and logs when that fails, and isServiceRunning searches
 * the system's running services for a fixed class name.
 */
package com.bm.service;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.bm.common.Debugger;

import java.util.ArrayList;

public class Watcher {
    static {
        System.loadLibrary("beautifulDoctor");
    }

    private String serviceClassName = "com.bm.service.CommunicationService";

    private static final Watcher INSTANCE = new Watcher();

    public static Watcher getInstance(Context context) {
        // Each call replaces the shared static context, so the most recent caller's context is the
        // one used.
        appContext = context;
        return INSTANCE;
    }

    private Watcher() {
    }

    public Watcher setServiceName(String serviceName) {
        return this;
    }

    public void startWatcher(String parameter) {
        boolean ok = createWatcher(parameter);
        if (!ok) {
            Debugger.print(TAG, "Watcher process create failed-----------", Log.INFO);
        }
    }

    private boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and a match needs the exact fully
        // qualified name held in serviceClassName.
        ArrayList<ActivityManager.RunningServiceInfo> services = (ArrayList<ActivityManager.RunningServiceInfo>) manager.getRunningServices(Integer.MAX_VALUE);
        int len = services.size();
        for (int i = 0; i < len; i++) {
            if (serviceClassName.equals(services.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static final String TAG = "Watcher";

    private static Context appContext = null;

    private native boolean createWatcher(String s);

    private native boolean connectToMonitor();

    private native int sendMsgToMonitor(String msg);
}
