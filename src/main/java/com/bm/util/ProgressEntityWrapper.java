/*
 * Wraps an HTTP entity so that writing it reports bytes sent: writeTo routes the body through a
 * ProgressOutputStream that calls onProgress here, and onProgress forwards the running count and
 * the entity's total length to the callback listener, if one is set.
 */
package com.bm.util;


import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

class ProgressEntityWrapper extends HttpEntityWrapper implements
		ProgressListener {

	private final com.bm.callback.ProgressListener listener;

	public ProgressEntityWrapper(HttpEntity entity, com.bm.callback.ProgressListener listener) {
		super(entity);
		this.listener = listener;
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		// A stream that already counts is used as is, so nested wrapping does not count bytes
		// twice.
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
