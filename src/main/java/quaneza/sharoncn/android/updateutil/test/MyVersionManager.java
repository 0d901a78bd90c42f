package quaneza.sharoncn.android.updateutil.test;

import android.content.Context;

import quaneza.sharoncn.android.updateutil.VersionManager;
import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadedLinstener;
import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadingListener;
import quaneza.sharoncn.android.updateutil.interfaces.OnVersionComparedListener;

/**
 * The demo's manager: the demo screen, which implements the listeners, is told everything, and the
 * server's version is asked for at once.
 */
public class MyVersionManager extends VersionManager {

	public MyVersionManager(Context context) {
		super(context);
		setOnVersionComparedListener((OnVersionComparedListener) context);
		setDownloadingListener((OnDownloadingListener) context);
		setOnDownloadedListener((OnDownloadedLinstener) context);
		initVersion();
	}
}
