/*
 * Streams one HTTP resource into a file and reports progress in batches. The connection, streams
 * and local path of a single transfer live in instance fields and are released before each return,
 * so an instance serves one download at a time. cancel may be called from another thread; the read
 * loop checks the flag after each read, then closes everything and deletes the partial file.
 */
package quaneza.sharoncn.android.updateutil;

import com.bm.common.Debugger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadedLinstener;
import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadingListener;

class FileDownLoader {
	private static final String TAG = "FileDownLoader";
	private HttpURLConnection conn;
	private InputStream is;
	private String localPath;
	private OutputStream os;
	/**
	 * Number of reads per progress report; with the 4 KB buffer that is up to 40 KB between
	 * reports.
	 */
	private final int MAX_TIMES = 10;

	/**
	 * Volatile so a cancel() made from another thread is seen by the read loop.
	 */
	private volatile boolean cancel = false;

	FileDownLoader() {
	}

	private void onCancel(File df) {
		Debugger.pringSimpleLog("FileDownload cancelled!");
		onDone();
		df.delete();
	}

	private void onDone() {
		try {
			if (is != null) {
				is.close();
			}
		} catch (Exception e) {
		}
		try {
			if (os != null) {
				os.flush();
				os.close();
			}
		} catch (Exception e) {
		}
		if (conn != null) {
			conn.disconnect();
		}
	}

	public void cancel() {
		cancel = true;
	}

	public boolean downloadFile(String dir,
			String fileUrl,
			OnDownloadingListener downloading, OnDownloadedLinstener... linstener) {
		try {
			System.out.println("fileUrl:" + fileUrl);
			URL url = new URL(fileUrl);// 生成连接对象
			Debugger.pringSimpleLog("connection opening------------",TAG);
			conn = (HttpURLConnection) url.openConnection();

			// 初始化连接对象
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(50 * 1000);
			// 打开连接
			int code = conn.getResponseCode();
			Debugger.pringSimpleLog("downloadFile---conn.getResponseCode:" + code,TAG);
			if (code != 200) {
				conn.disconnect();
				return false;
			}
			is = conn.getInputStream();// 得到流对象

			String path = Util.getFilePath(dir, fileUrl);

			Debugger.pringSimpleLog("downloadFile---filePath:"
					+ path,TAG);
			if (!Util.createFile(path)) {// 创建文件，没有成功直接返回false
				Debugger.pringSimpleLog("创建文件失败",TAG);
				onDone();
				return false;
			} else {
				Debugger.pringSimpleLog("创建文件成功",TAG);
			}

			localPath = path;
			Debugger.pringSimpleLog("localPath:" + localPath,TAG);

			File df = new File(path);
			os = new FileOutputStream(df);// 得到文件输出流对象
			byte[] b = new byte[1024 * 4];// 数据缓冲区

			// Length from the response header; it is -1 when the server sends none, and that value
			// reaches the listener unchanged.
			int total = conn.getContentLength();// 文件总长度
			int rb = 0;// 一次读取的字节数
			int currByteTotal = 0;
			int currTimes = 0;

			while (true) {// 循环读数据
				rb = is.read(b);
				if (rb == -1) {
					break;
				}
				if (cancel) {
					onCancel(df);
					return false;
				}

				currTimes++;

				os.write(b, 0, rb);// 将读取到的字节数写入os
				currByteTotal += rb;
				// ------------------ 更新进度条 ----------------------//
				// 每隔10次，运行通知更新一次进度条
				if (currTimes >= MAX_TIMES) {
					downloading.onDownloading(currByteTotal, total);
					currTimes = 0;
				}

			}

			// 补充最后一次通知
			if (currTimes != 0 && currTimes < MAX_TIMES) {
				downloading.onDownloading(currByteTotal, total);
			}

			onDone();

			// ----------------------- 通知结束
			if (linstener != null && linstener.length > 0) {
				// Only the first completion listener is called, and it gets the header length
				// rather than the number of bytes read.
				linstener[0].onDownloaded(df.getPath(), total);
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();

			onDone();

			// 如果出现错误，删除文件
			File f = new File(Util.getFilePath(dir, fileUrl));
			if (f.exists()) {
				f.delete();
			}
		}
		return false;
	}

	public String getLocalPath() {
		return localPath;
	}
}
