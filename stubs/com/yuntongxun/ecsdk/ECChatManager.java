/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * Sends messages through the relay (uploading a file body first), downloads received media, sets
 * the account's nickname and records voice messages. Results come back on the main looper.
 */
public class ECChatManager {
    private static final long MAX_RECORDING_MS = 60000;
    private static final long AMPLITUDE_MS = 100;

    public interface OnProgressNotifyListener {
        void onProgress(String msgId, int total, int progress);
    }

    public interface OnSendMessageListener extends OnProgressNotifyListener {
        void onSendMessageComplete(ECError error, ECMessage message);
    }

    public interface OnDownloadMessageListener extends OnProgressNotifyListener {
        void onDownloadMessageComplete(ECError error, ECMessage message);
    }

    /** For real-time (typing) messages, which the relay does not carry. */
    public interface OnRealTimeMessageListener {
        void onSendRealTimeMessageComplete(ECError error, ECMessage message);
    }

    /** For reading another account's profile, which the app never asks for. */
    public interface OnGetPersonInfoListener {
        void onGetPersonInfoComplete(ECError error, PersonInfo info);
    }

    public interface OnSetPersonInfoListener {
        void onSetPersonInfoComplete(ECError error, int version);
    }

    /** Told the input level while recording, and the length when MAX_RECORDING_MS ends a recording. */
    public interface OnRecordTimeoutListener {
        void onRecordingAmplitude(double amplitude);

        void onRecordingTimeOut(long duration);
    }

    public interface OnStopVoiceRecordingListener {
        void onRecordingComplete();
    }

    private MediaRecorder recorder;

    ECChatManager() {
    }

    /**
     * Gives the message an id at once (the caller reads it right after) and sends it as the
     * logged-in account. The listener gets SUCCESS or FAILED on the message with the relay's answer.
     */
    public void sendMessage(final ECMessage msg, final OnSendMessageListener listener) {
        if (msg.getMsgId() == null || msg.getMsgId().isEmpty()) {
            msg.setMsgId(UUID.randomUUID().toString());
        }
        if (ECDevice.account != null) {
            msg.setForm(ECDevice.account);
        }
        if (msg.getSessionId() == null) {
            msg.setSessionId(msg.getTo());
        }
        if (msg.getMsgTime() == 0) {
            msg.setMsgTime(System.currentTimeMillis());
        }
        msg.setDirection(ECMessage.Direction.SEND);
        msg.setMsgStatus(ECMessage.MessageStatus.SENDING);
        final String session = ECDevice.session();
        ECDevice.worker.execute(() -> {
            ECError error;
            try {
                JsonObject wire = msg.toWire();
                JsonObject res = null;
                if (msg.getBody() instanceof ECFileMessageBody) {
                    res = upload(session, msg, listener);
                    wire.getAsJsonObject("body").addProperty("remoteUrl", ECMessage.string(res, "url"));
                }
                if (res == null || ECDevice.error(res).errorCode == 200) {
                    JsonObject req = new JsonObject();
                    req.addProperty("session", session);
                    req.add("message", wire);
                    res = ECDevice.post("/send", req);
                }
                error = ECDevice.error(res);
            } catch (IOException e) {
                error = ECDevice.networkError(e);
            }
            final ECError err = error;
            ECDevice.onMain(() -> {
                msg.setMsgStatus(err.errorCode == 200 ? ECMessage.MessageStatus.SUCCESS : ECMessage.MessageStatus.FAILED);
                listener.onSendMessageComplete(err, msg);
            });
        });
    }

    private static JsonObject upload(String session, final ECMessage msg, final OnProgressNotifyListener listener) throws IOException {
        ECFileMessageBody body = (ECFileMessageBody) msg.getBody();
        if (body.getLocalUrl() == null) {
            throw new IOException("no file to send for " + msg.getMsgId());
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(body.getLocalUrl())) {
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) {
                data.write(buf, 0, n);
            }
        }
        JsonObject res = ECDevice.post("/upload?session=" + session + "&name="
                + URLEncoder.encode(body.getFileName(), "UTF-8"), data.toByteArray());
        final int size = data.size();
        ECDevice.onMain(() -> listener.onProgress(msg.getMsgId(), size, size));
        return res;
    }

    /**
     * Fetches a received file body's relay copy into its localUrl (the app's cache by default), then
     * tells the listener; a failed download leaves no file behind.
     */
    public void downloadMediaMessage(final ECMessage msg, final OnDownloadMessageListener listener) {
        final ECFileMessageBody body = (ECFileMessageBody) msg.getBody();
        if (body.getLocalUrl() == null && ECDevice.context != null) {
            body.setLocalUrl(new File(ECDevice.context.getCacheDir(), body.getFileName()).getPath());
        }
        ECDevice.worker.execute(() -> {
            ECError error = ECDevice.ok();
            File file = body.getLocalUrl() == null ? null : new File(body.getLocalUrl());
            try {
                JsonElement url = ECMessage.GSON.toJsonTree(body).getAsJsonObject().get("remoteUrl");
                if (url == null || file == null) {
                    throw new IOException("nothing to download for " + msg.getMsgId());
                }
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    ECDevice.transfer("GET", url.getAsString(), null, out,
                            (total, done) -> ECDevice.onMain(() -> listener.onProgress(msg.getMsgId(), total, done)));
                }
            } catch (IOException e) {
                error = ECDevice.networkError(e);
                if (file != null) {
                    file.delete();
                }
            }
            final ECError err = error;
            ECDevice.onMain(() -> listener.onDownloadMessageComplete(err, msg));
        });
    }

    /** Stores the logged-in account's nickname on the relay; the app passes null for birth and sign. */
    public void setPersonInfo(String nickName, String birth, String sign, final OnSetPersonInfoListener listener) {
        final JsonObject req = new JsonObject();
        req.addProperty("session", ECDevice.session());
        req.addProperty("nick", nickName);
        ECDevice.worker.execute(() -> {
            ECError error;
            int version = 0;
            try {
                JsonObject res = ECDevice.post("/person", req);
                error = ECDevice.error(res);
                if (error.errorCode == 200) {
                    version = res.get("version").getAsInt();
                }
            } catch (IOException e) {
                error = ECDevice.networkError(e);
            }
            final ECError err = error;
            final int v = version;
            ECDevice.onMain(() -> listener.onSetPersonInfoComplete(err, v));
        });
    }

    /**
     * Records AMR audio from the microphone into the message's voice body file, which exists from
     * the start. Called on the main thread; the listener gets the level every AMPLITUDE_MS.
     */
    public void startVoiceRecording(ECMessage msg, final OnRecordTimeoutListener listener) {
        stopRecorder();
        File file = new File(((ECVoiceMessageBody) msg.getBody()).getLocalUrl());
        final MediaRecorder r = new MediaRecorder();
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            new FileOutputStream(file).close();
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            r.setOutputFile(file.getPath());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            return;
        }
        recorder = r;
        final long start = System.currentTimeMillis();
        final Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recorder != r) {
                    return;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed >= MAX_RECORDING_MS) {
                    stopRecorder();
                    listener.onRecordingTimeOut(elapsed);
                    return;
                }
                listener.onRecordingAmplitude(r.getMaxAmplitude());
                main.postDelayed(this, AMPLITUDE_MS);
            }
        }, AMPLITUDE_MS);
    }

    public void stopVoiceRecording(final OnStopVoiceRecordingListener listener) {
        stopRecorder();
        ECDevice.onMain(listener::onRecordingComplete);
    }

    private void stopRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any audio was taken: the file stays empty
            }
            recorder.release();
            recorder = null;
        }
    }
}
