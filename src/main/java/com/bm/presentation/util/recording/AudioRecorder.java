/*
 * Captures 16-bit mono microphone audio at 8000 Hz in 160-sample frames and passes each frame to a
 * SpeexEncoder running on its own thread, which writes to the given path. The loop runs only while
 * recording is true, so setRecording(true) must come before run starts, and setRecording(false)
 * stops it. Peak tracking stays off until getPeakLevel is first called. After that, each read
 * updates the running peak, and each getPeakLevel call returns the peak and resets it to 0.
 */
package com.bm.presentation.util.recording;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 录音的线程
 *
 */
public class AudioRecorder implements Runnable {
    /**
     * 取样率
     */
    private static final int SAMPLE_RATE = 8000;
    /**
     * 内部编码
     */
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Speex的帧大小（不是字节的数量 * 2 !!!）
     */
    private static final int FRAME_SIZE = 160;
    /**
     * 是否去记录
     */
    private volatile boolean recording;
    /**
     * 保存读数峰
     */
    private long peakLevel;
    /**
     * 是否可以测量
     */
    private boolean levelMeasured;
    /**
     * 日志
     */
    private Logger logger = LoggerFactory.getLogger(AudioRecorder.class);
    private String filePath = null;

    public AudioRecorder(String path) {
        super();
        this.filePath = path;
    }

    @Override
    public void run() {
        SpeexEncoder encoder = new SpeexEncoder(filePath);
        Thread encodeThread = new Thread(encoder);
        encoder.setWriteEnabled(true);
        encodeThread.start();

        // Audio
        int bufferRead = 0;
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                ENCODING);

        // 160 samples at 8000 Hz is 20 ms of audio per read.
        short[] tempBuffer = new short[FRAME_SIZE];

        AudioRecord record = null;

        try {
            record = new AudioRecord(AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    ENCODING, bufferSize);
            record.startRecording();

            while (recording) {
                logger.debug("start to recording.........");
                // detect errors
                bufferRead = record.read(tempBuffer, 0, FRAME_SIZE);
                // Both error codes end the loop through the catch, which also sets recording to
                // false.
                if (bufferRead == AudioRecord.ERROR_INVALID_OPERATION) {
                    throw new IllegalStateException("read() returned AudioRecord.ERROR_INVALID_OPERATION");
                } else if (bufferRead == AudioRecord.ERROR_BAD_VALUE) {
                    throw new IllegalStateException("read() returned AudioRecord.ERROR_BAD_VALUE");
                }

                if (levelMeasured)
                    updatePeak(tempBuffer, bufferRead);

                logger.debug("put data into encoder collector....");
                encoder.feed(tempBuffer, bufferRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
            recording = false;
        } finally {
            // Writing is turned off even after a failure. The record is stopped only if it
            // initialised, and it is always released.
            encoder.setWriteEnabled(false);
            if (record != null) {
                if (record.getState() == AudioRecord.STATE_INITIALIZED)
                    record.stop();
                record.release();
            }
        }
        System.out.println("编码线程结束");
    }

    /**
     * 是否再记录
     */
    public void setRecording(boolean isRecording) {
        this.recording = isRecording;
    }

    /**
     * isRecording
     *
     * @return the recording
     */
    public boolean isRecording() {
        return recording;
    }

    /**
     * 更新峰
     */
    private void updatePeak(short[] samples, int bufferReadResult) {
        // A count of zero or less makes the whole buffer be scanned.
        if (bufferReadResult <= 0)
            bufferReadResult = samples.length;

        for (int i = 0; i < bufferReadResult; i++) {
            /*
             * Only 16 bit audio is enabled, so just calculate the absolute
             * maximum value
             */
            long v = samples[i];
            // Working in long lets the most negative sample, -32768, become 32768, which a short
            // could not hold.
            if (v < 0)
                v = -v;

            if (peakLevel < v)
                peakLevel = v;
        }

    }

    /**
     * 获得峰
     */
    public long getPeakLevel() {
        // The first call switches measurement on and returns whatever peak was held, normally 0.
        if (!levelMeasured)
            levelMeasured = true;
        long temp = peakLevel;
        peakLevel = 0;
        return temp;
    }
}
