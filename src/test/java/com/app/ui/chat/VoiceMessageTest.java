/*
 * Robolectric test of voice messages in the chat, with native graphics so the voice icon's
 * drawables can be compared. It records a voice message with the mic button and checks that an
 * .amr upload reaches the patient. It then plays the message back through Robolectric's media
 * player shadow. Last, it encodes a Speex tone with SpeexEncoder, sends it as the patient and
 * checks the decoded audio reaching the audio track. The shared play helper uses the icon's
 * drawable to see when playback starts and ends.
 */
package com.app.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.app.Host;
import com.app.R;
import com.bm.data.entity.TalkMessage;
import com.bm.presentation.util.recording.SpeexEncoder;
import com.bm.talk.TalkManager;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

/**
 * Voice messages in the chat. In a sandbox of its own (Robolectric keeps static state per sandbox):
 * the recorder joins the chat events when it is first made, and the IM service that an earlier
 * test's sign-in creates would drop it, as a new process never does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceMessageTest {

    /**
     * Only the host process is reset here; seeded data is not reloaded.
     */
    @Before
    @After
    public void newProcess() {
        Host.newProcess();
    }

    /** Taps the voice message and waits until it has played: its icon animates meanwhile, then shows again as before. */
    static void play(TalkActivity_ chat, TalkMessage voice) {
        // The voice row must be visible, since rowView searches only the rows on screen.
        ImageView icon = (ImageView) TalkActivityTest.rowView(chat, voice, R.id.iv_chat_voice);
        Drawable idle = icon.getDrawable();
        ((View) icon.getParent()).performClick();
        // The icon must change during the click itself, so playback has to start synchronously.
        assertNotSame(idle, icon.getDrawable());
        // Getting the very same drawable back marks the end of playback, after which TalkManager
        // must report no playback.
        Host.waitFor(() -> icon.getDrawable() == idle, 5000);
        assertFalse(TalkManager.isPlaying());
    }

    @Test
    public void voiceIsRecordedSentAndPlayedIncludingSpeex() throws Exception {
        Patient patient = new Patient("a_201");
        TalkActivity_ chat = TalkActivityTest.openChat(Host.signIn(), "201");
        // The recorder needs mounted external storage with free space; the registered stats give
        // 100000 blocks in all, free and available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        ((Activity) chat).findViewById(R.id.alwaysSoftEmojiButton).performClick();
        View mic = ((Activity) chat).findViewById(R.id.btn_sound_message);
        long t = SystemClock.uptimeMillis();
        // The press is held for more than 1200 ms of real time before release; the release goes to
        // the button's parent.
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        long pressed = System.currentTimeMillis();
        Host.waitFor(() -> System.currentTimeMillis() - pressed > 1200, 3000);
        ((View) mic.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 10, 10, 0));
        JsonObject voice = patient.receive("VOICE").getAsJsonObject("body");
        assertTrue(voice.get("fileName").getAsString().endsWith(".amr"));
        // The uploaded recording must be downloadable from its remote URL.
        Patient.get(voice.get("remoteUrl").getAsString());

        // the doctor plays it back (the host's media player is told the recording's length)
        TalkMessage sent = TalkActivityTest.last(chat);
        // The media player shadow needs info for this source to play it: a duration of 800 ms and
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TalkActivityTest.localUrl(sent)), new ShadowMediaPlayer.MediaInfo(800, 0));
        play(chat, sent);

        // the patient's app records Speex: its frames are decoded into the audio track
        File spx = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p1.spx");
        // The encoder runs on its own thread and takes frames through feed while writing is on.
        // Turning writing off ends the run, and join waits until the file is complete.
        SpeexEncoder encoder = new SpeexEncoder(spx.getPath());
        encoder.setWriteEnabled(true);
        Thread encoding = new Thread(encoder);
        encoding.start();
        // A 440 Hz sine at amplitude 8000, sampled at 8000 Hz; the index frame * length + i keeps
        // the phase continuous across the 25 frames.
        short[] tone = new short[SpeexEncoder.FRAME_SIZE];
        for (int frame = 0; frame < 25; frame++) {
            for (int i = 0; i < tone.length; i++) {
                tone[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (frame * tone.length + i) / 8000.0));
            }
            encoder.feed(tone, tone.length);
        }
        encoder.setWriteEnabled(false);
        encoding.join();
        // 25 * 320 bytes is the 16-bit audio expected back after decoding; the file must be under
        // a quarter of that, 2000 bytes.
        assertTrue(spx.length() < 25 * 320 / 4);
        AtomicInteger played = new AtomicInteger();
        AtomicInteger loud = new AtomicInteger();
        // Counts every byte written to the audio track and keeps the peak sample. Each pair is
        // little-endian 16-bit: the low byte is masked with 0xff and the high byte keeps its sign,
        // so bytes 0x40, 0x1F give 0x1F40 = 8000.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            played.addAndGet(data.length);
            for (int i = 0; i + 1 < data.length; i += 2) {
                loud.accumulateAndGet(Math.abs((short) ((data[i] & 0xff) | data[i + 1] << 8)), Math::max);
            }
        });
        JsonObject body = patient.upload("p1.spx", Files.readAllBytes(spx.toPath()));
        // The upload body gets a duration of 1 before it is sent as voice message v1.
        body.addProperty("duration", 1);
        patient.send("v1", "VOICE", body, null);
        Host.waitFor(() -> "v1".equals(TalkActivityTest.last(chat).getId()), 5000);
        File downloaded = new File(TalkActivityTest.localUrl(TalkActivityTest.last(chat)));
        // Playback waits until the download is as long as the encoded file.
        Host.waitFor(() -> downloaded.length() == spx.length(), 5000);
        play(chat, TalkActivityTest.last(chat));
        // Decoding must give back all 8000 bytes, with a peak over 4000, half the input amplitude,
        // so the tone survives the codec.
        assertEquals(25 * 320, played.get());
        assertTrue("decoded tone", loud.get() > 4000);
    }

}
