// Stand-in for the Umeng update SDK's agent, written from its callers in this project: it asks the
// UpdateSource for the newest version, compares it with the installed one, tells the listeners,
// downloads the package and hands it to the installer. a(int, Context, UpdateResponse, File) is the
// private step that the dialog calls by reflection: 5 update now, 6 later, 7 ignore this version.
package com.umeng.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Settings live in static fields that the setters fill before a check. Each check runs its query,
 * and any download, on a new thread, and posts every listener call to the main looper through a
 * Handler made on first use. A version marked as ignored is kept in the app's preferences and
 * skipped unless the check is forced.
 */
public final class UmengUpdateAgent {
    private static final String PREFS = "umeng_update";
    private static final String IGNORED = "ignored_version";
    private static Handler main;

    /** Told of a newer version to show; the app puts its own in by reflection. */
    private static c e;
    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;
    private static UpdateSource source;
    private static boolean onlyWifi = true;
    private static boolean autoPopup = true;

    private UmengUpdateAgent() {
    }

    public static void setUpdateSource(UpdateSource updateSource) {
        source = updateSource;
    }

    public static void setUpdateOnlyWifi(boolean wifiOnly) {
        onlyWifi = wifiOnly;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    /** Checks, and offers a newer version that is not ignored. */
    public static void update(Context context) {
        check(context.getApplicationContext(), false, false);
    }

    /** Checks, and downloads a newer version before offering it. */
    public static void silentUpdate(Context context) {
        check(context.getApplicationContext(), true, false);
    }

    /** Checks, and offers a newer version even when it was ignored. */
    public static void forceUpdate(Context context) {
        check(context.getApplicationContext(), false, true);
    }

    private static void check(final Context context, final boolean download, final boolean force) {
        // Off Wi-Fi, this stub returns without calling the update listener. The Umeng SDK instead
        // reports such a check to that listener with status 2, meaning no Wi-Fi.
        if (onlyWifi && !onWifi(context)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                UpdateResponse response = null;
                try {
                    response = source == null ? null : source.latest(context);
                } catch (Exception ignored) {
                    response = null;
                }
                if (response == null) {
                    returned(3, null);
                    return;
                }
                response.hasUpdate = response.versionCode > installedVersion(context);
                boolean ignored = response.version != null && response.version.equals(
                        prefs(context).getString(IGNORED, null));
                if (!response.hasUpdate || (ignored && !force)) {
                    returned(1, response);
                    return;
                }
                returned(0, response);
                if (autoPopup) {
                    File file = download ? fetch(context, response) : null;
                    offer(context, response, file);
                }
            }
        }).start();
    }

    private static void returned(final int status, final UpdateResponse response) {
        main().post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.onUpdateReturned(status, response);
                }
            }
        });
    }

    private static void offer(final Context context, final UpdateResponse response, final File file) {
        main().post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    e.a(context, response, file != null, file);
                }
            }
        });
    }

    private static void a(int mode, final Context context, final UpdateResponse response, final File file) {
        if (mode == 7) {
            prefs(context).edit().putString(IGNORED, response.version).apply();
        } else if (mode == 5) {
            if (file != null && file.exists()) {
                install(context, file);
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File saved = fetch(context, response);
                        if (saved != null) {
                            install(context, saved);
                        }
                    }
                }).start();
            }
        }
    }

    private static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Saves the package of the response, telling the download listener; null when it fails. */
    private static File fetch(Context context, UpdateResponse response) {
        downloaded(0, 0, null);
        File file = new File(new File(context.getCacheDir(), "update"), response.version + ".apk");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(response.path).openConnection();
            int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        downloaded(1, (int) (done * 100 / total), null);
                    }
                }
            } finally {
                out.close();
                in.close();
                connection.disconnect();
            }
            downloaded(2, 1, file.getAbsolutePath());
            return file;
        } catch (Exception failed) {
            downloaded(2, 0, null);
            return null;
        }
    }

    private static void downloaded(final int step, final int value, final String path) {
        main().post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener == null) {
                    return;
                }
                if (step == 0) {
                    downloadListener.OnDownloadStart();
                } else if (step == 1) {
                    downloadListener.OnDownloadUpdate(value);
                } else {
                    downloadListener.OnDownloadEnd(value, path);
                }
            }
        });
    }

    /** Made on first use, so that setting the source needs no main looper yet. */
    private static synchronized Handler main() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    private static int installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception unknown) {
            return 0;
        }
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
