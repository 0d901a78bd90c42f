package com.bm.presentation.util.playback;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.bm.callback.PlayCompleteListener;

import java.io.EOFException;

/**
 * Plays what a source holds: frames of a two-byte length and that many bytes of narrowband Speex,
 * as SpeexEncoder writes them, decoded (jspeex) to 16-bit PCM at 8000 Hz, mono. The data ends at
 * the end of the file or at a zero length. Subclasses read the bytes.
 */
public abstract class AbstractPlaybackSource implements PlaybackSource {
    private static final int SAMPLE_RATE = 8000;

    protected PlayCompleteListener listener;

    @Override
    public void setDataSource(PlayCompleteListener l) {
        listener = l;
    }

    @Override
    public void decode() throws Exception {
        resetCounter();
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 2 * 320);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        org.xiph.speex.SpeexDecoder speex = new org.xiph.speex.SpeexDecoder();
        speex.init(0, SAMPLE_RATE, 1, false);
        byte[] pcm = new byte[2 * 320];
        try {
            track.play();
            while (true) {
                byte[] header = new byte[2];
                readChunk(header, 0, 2);
                int length = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
                if (length == 0) {
                    break;
                }
                byte[] frame = new byte[length];
                readChunk(frame, 0, length);
                speex.processData(frame, 0, length);
                track.write(pcm, 0, speex.getProcessedData(pcm, 0));
            }
        } catch (EOFException e) {
            // the file ends after its last frame
        } finally {
            if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                track.stop();
            }
            track.release();
            closeStream();
            notifyComplete();
        }
    }

    protected abstract void resetCounter();

    protected abstract void closeStream();

    protected abstract void readChunk(byte[] buffer, int offset, int size) throws Exception;

    protected abstract void notifyComplete();
}
