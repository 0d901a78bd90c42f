package quaneza.sharoncn.android.updateutil.interfaces;

import java.util.List;

import quaneza.sharoncn.android.updateutil.entity.VersionBean;

/** Told the versions the server gave, newest first. */
public interface OnGetVersionComplatedListener {
	void onGetVersionComplated(List<VersionBean> beans);
}
