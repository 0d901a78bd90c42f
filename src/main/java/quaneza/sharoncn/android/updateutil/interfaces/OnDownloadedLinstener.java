package quaneza.sharoncn.android.updateutil.interfaces;

/** Told when a package is saved: its local path and size. */
public interface OnDownloadedLinstener {
	void onDownloaded(String path, long size);
}
