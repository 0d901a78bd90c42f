/*
 * Downloads one HTTP file to local storage on the calling thread and reports progress as it goes.
 * download opens the connection and picks a target path, either from the last segment of the URL
 * or, for bitmaps, from EncryptUtils.md5WithSalt of the URL. writeStream then copies the body in
 * 4096-byte chunks and reports progress every ten chunks. On success, finish closes the streams,
 * disconnects, and notifies the listener set through setListener. cancel sets a flag that is
 * checked before each chunk is written. The connection and streams live in fields, so one instance
 * should run one download at a time.
 */
package com.bm.network;

import android.os.Environment;

import com.bm.common.Debugger;
import com.bm.util.callback.IntPairCallback;
import com.bm.util.callback.PairCallback;
import com.bm.util.AppUtils;
import com.bm.util.EncryptUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
	private HttpURLConnection connection;
	private InputStream fileStream;
	private OutputStream outputStream;
	/**
	 * Volatile so that a cancel() from another thread is seen by the copy loop. It is never reset,
	 * so once cancelled, the instance also stops every later download at its first chunk.
	 */
	private volatile boolean cancelled;
	/**
	 * Receives the local path and the source URL once a download completes; it may be null.
	 */
	private PairCallback listener;
	private static final int BUFFER_SIZE = 4096;

	/**
	 * Number of chunks between progress callbacks; with 4096-byte buffers, that is up to 40960
	 * bytes.
	 */
	private final int progressInterval = 10;

	public FileDownloader() {
		this.cancelled = false;
	}

	/**
	 * 下载网络文件到本地，本地文件不做处理
	 *
	 * @param localPath    本地存放目录
	 * @param netPathOrLocalPath 待下载的文件
	 * @param progressCallback 下载进度回调
	 * @return 是否下载成功
	 */
	public boolean download(String localPath, String netPathOrLocalPath, IntPairCallback
			progressCallback, boolean... isBitmap) {
		boolean result = false;

		// Paths under the external storage root count as local and are skipped, so download
		// returns false for them without touching the file.
		boolean isLocalFile = netPathOrLocalPath.startsWith(Environment.getExternalStorageDirectory().getPath()) ? true : false;
		Debugger.verbose("下载文件:" + netPathOrLocalPath + "  是本地文件吗:" + isLocalFile);
		if (!isLocalFile) {
			try {
				URL url = new URL(netPathOrLocalPath);
				// 1. 创建连接
				connection = (HttpURLConnection) url.openConnection();
				// 2. 连接成功后服务器响应的状态信息code
				int code = connection.getResponseCode();
				// Only HTTP 200 goes ahead; any other code leaves result false and falls through
				// to the cleanup below.
				if (code == 200) {
					// 3.获取输入流
					this.fileStream = connection.getInputStream();
					// getContentLength gives -1 when the server sends no length, and that value is
					// passed to the progress callback as is.
					long fileLenghth = connection.getContentLength();
					// 存储位置本地路径
					String filePath = buildLocalPath(localPath, netPathOrLocalPath);
					//判断是图片，如果是则按照网络地址路径转
					if (isBitmap != null && isBitmap.length > 0 && isBitmap[0]) {
						// Bitmap downloads get a name built from the hashed URL plus .png, such as
						// localPath/<hash>.png, instead of the last segment of the URL.
						filePath = buildPngPath(localPath, netPathOrLocalPath);
					}
					Debugger.verbose("下载文件本地存放路径:" + filePath);
					// The stream is written only if AppUtils.ensureFileExists reports that the
					// target file is ready; otherwise result stays false.
					if (AppUtils.ensureFileExists(filePath)) {
						result = writeStream(fileStream, filePath, netPathOrLocalPath, (int) fileLenghth, progressCallback);
					}
				}
				// On any failed outcome, the streams and connection are released here; on success,
				// finish has already closed them.
				if (!result) {
					AppUtils.closeQuietly(fileStream);
					AppUtils.closeQuietly(outputStream);
					disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// An exception while opening, reading or writing lands here, and the method
				// returns false after releasing its resources.
				AppUtils.closeQuietly(fileStream);
				AppUtils.closeQuietly(outputStream);
				disconnect();
			}
		}
		return result;
	}

	/**
	 * Copies istream into filePath chunk by chunk. It returns true only after the whole body is
	 * written and finish has run, and returns false on cancel, after deleting the partial file.
	 */
	private boolean writeStream(InputStream istream, String filePath, String url, int length, IntPairCallback
			progressCallback) throws IOException, FileNotFoundException {
		boolean result = false;
		File cacheFile = new File(filePath);

		// 写入到文件
		outputStream = new FileOutputStream(cacheFile);
		byte[] buffer = new byte[BUFFER_SIZE];
		// 已下载大小
		int downloaded = 0;
		// 读取大小
		int readsize = 0;
		//分段计次进度
		int count = 0;
		while ((readsize = istream.read(buffer)) != -1) {
			// Cancellation is checked after each read but before the write, so the chunk just read
			// is dropped.
			if (cancelled) {
				deleteTempFile(cacheFile);
				return result;
			}
			count++;
			outputStream.write(buffer, 0, readsize);
			downloaded += readsize;
			// Example: 25 full chunks give callbacks after 10 and 20 chunks, with 40960 and 81920
			// bytes, and the counter holds 5 at the end.
			if (count >= progressInterval && progressCallback != null) {
				progressCallback.accept(downloaded, length);
				count = 0;
			}
		}
		// A leftover partial run of chunks triggers one final report of length over length. When
		// the chunk count is an exact multiple of ten, or zero, no final report is made.
		if (count != 0 && count < progressInterval && progressCallback != null) {
			progressCallback.accept(length, length);
		}
		// finish is passed the path and the URL so that the listener receives both.
		finish(filePath, url);
		result = true;
		return result;
	}

	/**
	 * 设置文件下载成功后的事件监听
	 * @param listener
     */
	public void setListener(PairCallback listener) {
		this.listener = listener;
	}

	/**
	 * Releases the streams and connection without notifying the listener, since finish gets no
	 * values, and then removes the partial file.
	 */
	private void deleteTempFile(File cacheFile) {
		finish();
		cacheFile.delete();
	}

	private void finish(String... values) {
		try {
			this.fileStream.close();
			this.outputStream.flush();
			this.outputStream.close();
			disconnect();
			// The listener fires only when both a path and a url are passed, which happens only on
			// the success path of writeStream.
			if (values != null && values.length > 1 && listener != null) {
				listener.accept(values[0], values[1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ignores a null connection and swallows any error raised while disconnecting.
	 */
	protected void disconnect() {
		try {
			if (this.connection != null) {
				this.connection.disconnect();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 生成本地路径
	 *
	 * @param localPath 存放本地存放目录
	 * @param netPath   网络保存地址
	 */
	private String buildLocalPath(String localPath, String netPath) {
		// Keeps the slash: for .../img/a.jpg, the result is localPath + "/a.jpg".
		String temp = netPath.substring(netPath.lastIndexOf("/"));
		return localPath + temp;
	}

	private String buildPngPath(String localRoot, String netPath) {
		// The name depends only on the URL, so the same URL always maps to the same PNG path under
		// localRoot.
		String temp = EncryptUtils.md5WithSalt(netPath) + ".png";
		return  localRoot + "/" + temp;
	}


	/**
	 * 取消下载
	 */
	public void cancel() {
		// Takes effect at the next chunk of a running writeStream; a download that is still
		// connecting is not interrupted.
		this.cancelled = true;
	}

}
