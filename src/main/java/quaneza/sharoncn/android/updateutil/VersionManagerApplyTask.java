/*
 * Runs a FileDownLoader on a background thread and serves as both its progress and its completion
 * listener. Progress goes through publishProgress to the owner's downloadingListener on the main
 * thread. On success, the stored path and size go to the owner's downloadedListener, and the path
 * goes to vUtil.update.
 */
package quaneza.sharoncn.android.updateutil;

import android.os.AsyncTask;
import android.text.TextUtils;

import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadedLinstener;
import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadingListener;

class VersionManagerApplyTask extends AsyncTask<String, Integer, Boolean>
		implements OnDownloadedLinstener, OnDownloadingListener {
	private FileDownLoader downloader;

	private String path;
	private long size;
	final VersionManager owner;

	public VersionManagerApplyTask(VersionManager owner,
			FileDownLoader downLoader) {
		super();
		this.owner = owner;
		this.downloader = downLoader;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		System.out.println("开始下载文件");
		Boolean flag = null;
		// params[0] is the target folder and params[1] the URL; with fewer params, flag stays
		// null.
		if (params != null && params.length >= 2 && !TextUtils.isEmpty(params[0])) {
			String fileUrl = params[1];
			String localDir = params[0];
			flag = downloader.downloadFile(localDir, fileUrl, VersionManagerApplyTask.this,this);
		}
		return flag;
	}

	@Override
	public void onDownloaded(String localPath, long size) {
		// Called on the background thread before doInBackground returns, so onPostExecute reads
		// the values stored here.
		this.path = localPath;
		this.size = size;
	}

	@Override
	public void onDownloading(int byteLength, int total) {
		this.publishProgress(byteLength, total);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			System.out.println("下载完成:" + path + "  size:" + size);
			if (owner.downloadedListener != null) {
				owner.downloadedListener.onDownloaded(path, size);
			}
			owner.vUtil.update(path);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (owner.downloadingListener != null) {
			owner.downloadingListener.onDownloading(values[0], values[1]);
		}
	}
}
