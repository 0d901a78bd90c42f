/*
 * Supplies playback bytes from an InputStream and can copy every byte it reads into a file.
 * readChunk fills the requested range completely. When writing is enabled, the first chunk opens
 * the output file and later chunks go to the same stream. notifyComplete flushes and closes that
 * stream before calling the listener. setFilePath therefore takes effect only if it is called
 * before the first written chunk after each completion.
 */
package com.bm.presentation.util.playback;

import android.os.Environment;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 输入流
 *
 */
public class StreamSource extends AbstractPlaybackSource {

	private InputStream inputStream;
	private OutputStream _out;
	private boolean isWriteEnabled;
	private long readCount = 0L;
	private String outFilePath;

	/**
	 * @param in
	 *            输入流
	 */
	public StreamSource(InputStream in) {
		this.inputStream = in;
	}

	/**
	 * 设置Enabled
	 */
	@Override
	public void setWriteEnabled(boolean enabled) {
		isWriteEnabled = enabled;
	}

	/**
	 * 文件路径
	 */
	@Override
	public void setFilePath(String path) {
		outFilePath = path;
	}

	/**
	 * 重置
	 */
	@Override
	protected void resetCounter() {
		readCount = 0L;
	}

	/**
	 * 读取数据块
	 */
	@Override
	protected void readChunk(byte[] buffer, int offset, int size) throws Exception {
		readStream(inputStream, buffer, offset, size);
	}

	/**
	 * 读取流
	 * 
	 * @param in
	 *            输入流
	 * @param buffer
	 *            缓冲区
	 * @param offset
	 *            偏移量
	 * @param length
	 *            长度
	 * @throws Exception
	 */
	private void readStream(InputStream in, byte[] buffer, int offset, int length) throws Exception {
		if (buffer == null) {
			buffer = new byte[length];
		}

		int read = 0;
		// InputStream.read may return fewer bytes than asked, so this loops; asking for 20 and
		// getting 12 then 8 ends with read at 20. A -1 before then throws EOFException.
		while (read < length) {
			int n = in.read(buffer, offset + read, length - read);
			if (n < 0) {
				throw new EOFException();
			}
			read += n;
		}

		if (isWriteEnabled) {
			if (_out == null) {
				File file = getOutputFile();
				// An existing file is deleted and recreated, so each new copy starts empty.
				if (file.exists()) {
					file.delete();
					file.createNewFile();
				}
				_out = new FileOutputStream(file);
			}
			_out.write(buffer, offset, length);

			readCount += length;
			System.out.println("读取长度:" + length + "  已经写入数量:" + readCount);
		}
	}

	/**
	 * 获取文件
	 */
	private File getOutputFile() {
		File file = null;
		if (outFilePath != null) {
			file = new File(outFilePath);
		} else {
			// Without a path, the copy goes to tmp.spx in external storage.
			file = new File(Environment.getExternalStorageDirectory(), "tmp.spx");
		}

		return file;
	}

	/**
	 * 通知完成
	 */
	@Override
	protected void notifyComplete() {
		System.out.println("播放完成!!!!!!!!!!!!!!!------------------------");
		try {
			if (_out != null) {
				_out.flush();
				System.out.println("flush");
				_out.close();
				System.out.println("close");
				// Clearing _out makes the next written chunk reopen the file and overwrite it.
				_out = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("监听器回调：" + listener);
		if (listener != null)
			listener.onPlayComplated();
	}

	/**
	 * 关闭输入流
	 */
	@Override
	protected void closeStream() {
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
