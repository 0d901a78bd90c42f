/*
 * An output stream that passes writes through, keeps a running byte count from zero, and reports
 * the total to its listener after every write.
 */
package com.bm.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class ProgressOutputStream extends FilterOutputStream {

	private final ProgressListener listener;
	private long bytesWritten;

	final ProgressEntityWrapper wrapper;

	ProgressOutputStream(ProgressEntityWrapper wrapper, OutputStream out,
	                     ProgressListener listener) {
		super(out);
		this.wrapper = wrapper;
		this.listener = listener;
		this.bytesWritten = 0;
	}

	/**
	 * Overriding the array form writes each block in one call instead of FilterOutputStream's
	 * byte-by-byte default. For example, writes of 4096 and then 1000 bytes report 4096 and then
	 * 5096.
	 */
	@Override
	public void write(byte[] buffer, int offset, int length)
			throws IOException {
		out.write(buffer, offset, length);
		this.bytesWritten += length;
		this.listener.onProgress(this.bytesWritten);
	}

	@Override
	public void write(int oneByte) throws IOException {
		out.write(oneByte);
		this.bytesWritten++;
		this.listener.onProgress(this.bytesWritten);
	}

}
