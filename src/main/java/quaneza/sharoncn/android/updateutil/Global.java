package quaneza.sharoncn.android.updateutil;

import android.os.Environment;

/** The library's places: APK_PATH is the folder that downloaded packages are saved in. */
class Global {
	static final String APK_PATH = Environment.getExternalStorageDirectory().getPath() + "/updateutil";
}
