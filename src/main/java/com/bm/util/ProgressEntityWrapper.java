package com.bm.util;

import com.bm.callback.UploadProgressListener;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

class ProgressEntityWrapper extends HttpEntityWrapper implements
		ProgressListener {

	private final UploadProgressListener listener;

	public ProgressEntityWrapper(HttpEntity entity, UploadProgressListener listener) {
		super(entity);
		this.listener = listener;
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		OutputStream os = outstream instanceof ProgressOutputStream
				? outstream
				: new ProgressOutputStream(this, outstream, this);
		wrappedEntity.writeTo(os);
	}

	@Override
	public void onProgress(long transferred_) {
		if (this.listener != null) {
			this.listener
					.onProgress(transferred_, getContentLength());
		}
	}

}
