/*
 * Reads the installed version code, version name and label of an app through the package manager.
 * It decides whether a given version code is newer and starts the system installer for a
 * downloaded package file.
 */
package quaneza.sharoncn.android.updateutil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public class VersionUtil {
	private static final String TAG = "VersionUtil";
	private static final VersionUtil me = new VersionUtil();
	private static Context mContext;
	private static String mPkgName;

	private VersionUtil() {

	}

	public static VersionUtil getInstance(Context context, String pkgName) {
		// The context is kept from the first call only, but the package name is replaced on every
		// call and shared by all callers of the single instance.
		if (mContext == null) {
			mContext = context;
		}
		mPkgName = pkgName;
		return me;
	}

	public String getApplicationName() {
		ApplicationInfo applicationInfo = mContext.getApplicationInfo();
		return applicationInfo.loadLabel(mContext.getPackageManager()).toString();
	}

	public int getVerCode() {
		// Stays -1 when the package is not found, so needUpdate then treats any non-negative code
		// as newer.
		int verCode = -1;
		try {
			verCode = mContext.getPackageManager().getPackageInfo(mPkgName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}
		return verCode;
	}

	public String getVerName() {
		String verName = "";
		try {
			verName = mContext.getPackageManager().getPackageInfo(mPkgName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}
		return verName;
	}

	public boolean needUpdate(final int newVersionCode) {
		int curVersionCode = getVerCode();
		// Strictly greater: a new code of 4 against an installed 4 gives false, while 5 gives
		// true.
		return newVersionCode > curVersionCode;
	}

	public void update(final String fileName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The stored context may not be an Activity, and starting an activity from such a context
		// requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}
}
