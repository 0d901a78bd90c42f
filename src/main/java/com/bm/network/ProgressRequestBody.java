/*
 * Streams a file into an OkHttp request body in reads of up to 2048 bytes, and after each write
 * calls the listener with the running total and the file's length. The listener is optional and
 * set through the chainable setProgressListener; it only sees progress if set before writeTo runs.
 */
package com.bm.network;

import com.bm.callback.ProgressListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file part of a multipart upload that reports the bytes written so far; MultipartInterceptor
 * adds its file name to the part's Content-Disposition.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 2048;

    private final MediaType contentType;
    private final File file;
    private ProgressListener listener;

    public ProgressRequestBody(MediaType contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }

    public ProgressRequestBody setProgressListener(ProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public String getFileName() {
        return file.getName();
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // Asks the file for its size on each call, so the reported total follows the file as it is
        // now; File.length gives 0 for a missing file.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = Okio.source(file);
        try {
            Buffer buffer = new Buffer();
            long written = 0;
            long read;
            // Okio's read returns -1 at end of file and may return fewer than 2048 bytes; only the
            // count read is written and added, so with full reads a 5000-byte file reports 2048,
            // 4096, 5000.
            while ((read = source.read(buffer, SEGMENT_SIZE)) != -1) {
                sink.write(buffer, read);
                written += read;
                if (listener != null) {
                    listener.onProgress(written, contentLength());
                }
            }
        } finally {
            // Closes the file even when a write to the sink fails; the sink is left open for its
            // caller.
            source.close();
        }
    }
}
