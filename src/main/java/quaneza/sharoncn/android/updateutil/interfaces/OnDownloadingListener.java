package quaneza.sharoncn.android.updateutil.interfaces;

/** Told while a package downloads: the bytes read so far and the whole length. */
public interface OnDownloadingListener {
	void onDownloading(int current, int total);
}
