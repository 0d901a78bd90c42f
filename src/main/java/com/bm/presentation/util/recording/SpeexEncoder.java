package com.bm.presentation.util.recording;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 编码线程: writes the frames that AudioRecorder feeds to the file, each as a two-byte length and
 * that many bytes of 16-bit little-endian PCM (8000 Hz, mono). The Speex codec stand-in has no
 * encoder, so the frames are stored as they are; the playback sources read the same framing. The
 * thread ends once writing is switched off and every fed frame is written.
 */
public class SpeexEncoder implements Runnable {
    /**
     * Samples in one frame: 20 ms at 8000 Hz.
     */
    public static final int FRAME_SIZE = 160;

    private final String filePath;
    private final BlockingQueue<FrameBuffer> frames = new LinkedBlockingQueue<>();
    private volatile boolean writeEnabled;

    public SpeexEncoder(String filePath) {
        this.filePath = filePath;
    }

    public void setWriteEnabled(boolean enabled) {
        writeEnabled = enabled;
    }

    /**
     * Copies up to one frame of samples, so the caller may reuse its buffer.
     */
    public void feed(short[] data, int size) {
        FrameBuffer frame = new FrameBuffer(this);
        frame.count = Math.max(0, Math.min(size, FRAME_SIZE));
        System.arraycopy(data, 0, frame.buffer, 0, frame.count);
        frames.add(frame);
    }

    @Override
    public void run() {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filePath)))) {
            while (writeEnabled || !frames.isEmpty()) {
                FrameBuffer frame = frames.poll(20, TimeUnit.MILLISECONDS);
                if (frame != null && frame.count > 0) {
                    out.writeShort(frame.count * 2);
                    for (int i = 0; i < frame.count; i++) {
                        out.write(frame.buffer[i]);
                        out.write(frame.buffer[i] >> 8);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
