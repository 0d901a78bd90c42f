/*
 * Runs BaseApplication's threading annotations by overriding each annotated method. onCreate runs
 * initialize before the framework's own onCreate. Each background method is wrapped in a
 * BackgroundExecutor task that calls the parent's body, and startServices is posted to the main
 * looper 500 ms later.
 */
package com.app;

import android.os.Handler;
import android.os.Looper;

import org.androidannotations.api.BackgroundExecutor;

public final class BdApplication_ extends BaseApplication {

    /**
     * Set in onCreate, and null before then.
     */
    private static BaseApplication appInstance ;
    /**
     * Bound to the main looper, so the services start on the UI thread whatever thread schedules
     * them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static BaseApplication getAppInstance() {
        return appInstance;
    }

    public static void setAppInstance(BaseApplication appInstance) {
        BdApplication_.appInstance = appInstance;
    }

    @Override
    public void onCreate() {
        // appInstance is set and setup is scheduled before super.onCreate runs.
        appInstance = this;
        init();
        super.onCreate();

    }

    private void init() {
        initialize();
    }

    @Override
    public void startServices() {
        // Posts the call instead of making it directly, which gives the 500 ms delay of
        // @UiThread(delay = 500L).
        mainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                BdApplication_.super.startServices();
            }

        }, 500);
        return;
    }

    @Override
    public void refreshUserInfo() {
        // With a delay of 0, the task runs as soon as the executor has a thread. Any Throwable
        // from the parent's body is handed to the default uncaught-exception handler, so it is not
        // lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    BdApplication_.super.refreshUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void initImageLoader() {
        // Runs 100 ms after scheduling, matching @Background(delay = 100).
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 100, "") {

            @Override
            public void execute() {
                try {
                    BdApplication_.super.initImageLoader();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void createDirectories() {
        // Wrapped the same way as refreshUserInfo, with no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    BdApplication_.super.createDirectories();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void createAccountFile() {
        // Also runs with no delay. getDoctorInfo and saveDoctorInfo therefore rebuild the file
        // path themselves in case they run first.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    BdApplication_.super.createAccountFile();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void initConfig() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    BdApplication_.super.initConfig();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void initPush() {
        // Runs 6000 ms after scheduling, matching @Background(delay = 6000).
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 6000, "") {

            @Override
            public void execute() {
                try {
                    BdApplication_.super.initPush();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void clearImageCache() {
        // Runs 10000 ms after scheduling, matching @Background(delay = 10000).
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 10000, "") {

            @Override
            public void execute() {
                try {
                    BdApplication_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }



}
