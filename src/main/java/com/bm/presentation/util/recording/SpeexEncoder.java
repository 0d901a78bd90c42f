package com.bm.presentation.util.recording;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 编码线程: encodes the frames of 16-bit PCM (8000 Hz, mono) that AudioRecorder feeds with
 * narrowband Speex (jspeex) and writes each to the file as a two-byte length and that many bytes;
 * the playback sources read the same framing. The thread ends once writing is switched off and
 * every fed frame is written.
 */
public class SpeexEncoder implements Runnable {
    /**
     * Samples in one frame: 20 ms at 8000 Hz.
     */
    public static final int FRAME_SIZE = 160;
    private static final int SAMPLE_RATE = 8000;
    /** Speex quality 0..10; 8 is 15 kbit/s in narrowband. */
    private static final int QUALITY = 8;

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
        org.xiph.speex.SpeexEncoder speex = new org.xiph.speex.SpeexEncoder();
        speex.init(0, QUALITY, SAMPLE_RATE, 1);
        byte[] encoded = new byte[FRAME_SIZE * 2];
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filePath)))) {
            while (writeEnabled || !frames.isEmpty()) {
                FrameBuffer frame = frames.poll(20, TimeUnit.MILLISECONDS);
                if (frame != null && frame.count > 0) {
                    // a short frame is encoded whole: its unfed samples are silence
                    speex.processData(frame.buffer, 0, FRAME_SIZE);
                    int size = speex.getProcessedData(encoded, 0);
                    out.writeShort(size);
                    out.write(encoded, 0, size);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
