/*
 * A multipart stream body that can report a real size: the File constructor opens the file and
 * records its length, while the stream constructors keep -1 and leave the answer to
 * InputStreamBody.
 */
package com.bm.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.InputStreamBody;

class UploadFileBody extends InputStreamBody {
	private long contentLength = -1;

	public UploadFileBody(InputStream in, ContentType contentType) {
		this(in, contentType, null);
	}

	public UploadFileBody(InputStream in, String filename) {
		this(in, ContentType.DEFAULT_BINARY, filename);
	}

	public UploadFileBody(InputStream in, ContentType contentType,
			String filename) {
		super(in, contentType, filename);
	}

	/**
	 * Opening the stream here throws FileNotFoundException for a missing file before any request
	 * is built.
	 */
	public UploadFileBody(File file, String mimeType, String filename)
			throws FileNotFoundException {
		super(new FileInputStream(file), ContentType.create(mimeType),
				filename);
		this.contentLength = file.length();
	}

	@Override
	public long getContentLength() {
		// For example, a 2048-byte file reports 2048, while a body built from a raw stream returns
		// whatever the parent class gives.
		return contentLength != -1 ? contentLength : super.getContentLength();
	}
}
