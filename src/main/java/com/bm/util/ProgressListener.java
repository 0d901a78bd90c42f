package com.bm.util;

/**
 * 进度监听
 *
 */
public interface ProgressListener {
	/**
	 * 进度更新回调
	 *
	 * @param transferred_   已上传的字节数
	 */
	void onProgress(long transferred_);
}
