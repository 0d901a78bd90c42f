/*
 * Robolectric tests that drive the chat screen against a seeded server, with a Patient helper
 * playing the other side of each conversation over IM. Each test signs in through Host, opens a
 * chat with openChat, acts as the patient, and checks the list rows, sent payloads and the screens
 * the chat starts. The static helpers read state from the open activity: last takes the adapter's
 * final item, rowView finds the on-screen row for a message, and localUrl gives a media message's
 * downloaded file. Contact sync, delivery and downloads finish later, so tests poll with
 * Host.waitFor on a condition instead of sleeping.
 */
package com.app.ui.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.main.MainActivity_;
import com.bm.ui.docinfo.DoctorDetailActivity_;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.TalkMessage;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import appserver.Store;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The chat with a patient (seeded 201/202), opened the way a conversation row opens it. */
@RunWith(RobolectricTestRunner.class)
public class TalkActivityTest {

    /**
     * Resetting at both ends starts each test from seeded data and also leaves no messages,
     * contacts or registrations for whatever runs next.
     */
    @Before
    @After
    public void newProcess() {
        Host.newProcess();
        Store.seed();
    }

    /**
     * Waits until background sync has stored the contact, then starts the chat through
     * TalkActivity.start as a conversation row does. The activity is then built from the intent
     * recorded on the caller's shadow; setup() runs create, start and resume. The caller must be
     * the activity passed to start, or its shadow holds no intent.
     */
    static TalkActivity_ openChat(Activity from, String patient) {
        // The contacts sync in the background after sign-in.
        Host.waitFor(() -> LocalDataManager.getInstance(from).getContactByUsername(patient) != null, 10000);
        TalkActivity.start(from, LocalDataManager.getInstance(from).getContactByUsername(patient));
        return Robolectric.buildActivity(TalkActivity_.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * The final adapter item is the newest message; on an empty adapter getItem(-1) fails, so
     * callers that may see an empty chat wait for getCount() > 0 first.
     */
    static TalkMessage last(TalkActivity chat) {
        return chat.adapter.getItem(chat.adapter.getCount() - 1);
    }

    /** The view with the id in the list row that shows the message. */
    static View rowView(TalkActivity_ chat, TalkMessage message, int id) {
        // A ListView has children only for visible rows, so child i shows adapter position
        // firstVisible + i, headers included; with the first visible position at 18, child 2 is
        // position 20. The match is by identity, so the message must be the object the adapter
        // holds, such as one from last. A row scrolled out of view ends in the AssertionError.
        ListView list = chat.listView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getItemAtPosition(list.getFirstVisiblePosition() + i) == message) {
                return list.getChildAt(i).findViewById(id);
            }
        }
        throw new AssertionError("no row shows " + message.getContent());
    }

    static String localUrl(TalkMessage message) {
        // The cast holds only for media messages with a file body; a text message throws
        // ClassCastException here.
        return ((ECFileMessageBody) TalkMessage.getECMessageBody(message)).getLocalUrl();
    }

    static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.type_msg_edit)).setText(text);
        chat.findViewById(R.id.send_button).performClick();
    }

    @Test
    public void textGoesBothWaysUnderThePeersStateAndCopies() throws Exception {
        Patient patient = new Patient("a_201");
        TalkActivity_ chat = openChat(Host.signIn(), "201");
        TextView state = (TextView) ((Activity) chat).findViewById(R.id.statusLabel);
        // The peer's state arrives after the chat opens; the label must show exactly this string
        // before sending.
        Host.waitFor(() -> "Android手机-wifi".equals(state.getText().toString()), 5000);

        // an emoji from the panel goes out with the text typed after it
        ((Activity) chat).findViewById(R.id.SwitchMicAndimgEdtBtn).performClick();
        // Runs pending main-looper work so the emoji pager has its pages laid out before child 0
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView emojis = (GridView) ((ViewPager) ((Activity) chat).findViewById(R.id.viewpager)).getChildAt(0);
        // Clicking the first emoji cell puts it in the input, which is why the text appended after
        // it must come out longer than the typed sentence alone.
        emojis.performItemClick(emojis.getAdapter().getView(0, null, emojis), 0, 0);
        EditText input = (EditText) ((Activity) chat).findViewById(R.id.type_msg_edit);
        input.append("您好，哪里不舒服？");
        String typed = input.getText().toString();
        assertTrue(typed.length() > "您好，哪里不舒服？".length());
        ((Activity) chat).findViewById(R.id.send_button).performClick();
        // The patient must receive the whole input, emoji and text together, as one TXT body.
        assertEquals(typed, patient.receive("TXT").getAsJsonObject("body").get("message").getAsString());
        Host.waitFor(() -> last(chat).getStatus() == TalkMessage.MessageStatus.SUCCESS, 5000);

        patient.sendText("t1", "最近总是头晕", null);
        Host.waitFor(() -> "最近总是头晕".equals(last(chat).getContent()), 5000);
        TalkMessage received = last(chat);
        // The text view sits two levels below the row's root, and getPositionForView needs the
        // root.
        View row = (View) rowView(chat, received, R.id.inText).getParent().getParent();
        int position = chat.listView.getPositionForView(row);
        // The long-click listener is called directly, with the position passed as the id as well.
        chat.listView.getOnItemLongClickListener().onItemLongClick(chat.listView, row, position, position);
        // The copy menu is a PopupWindow, found as the latest one Robolectric's application shadow
        // recorded.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.popup_menu_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("最近总是头晕", clipboard.getText().toString());
        // Copying must also close the menu.
        assertFalse(menu.isShowing());

        // a chat the system destroys without finishing it no longer listens for messages
        ActivityController<TalkActivity_> reclaimed = Robolectric.buildActivity(TalkActivity_.class, chat.getIntent()).setup();
        // Pausing, stopping and destroying without finish() is how the system reclaims an
        // activity. Both the activity and its adapter must leave the EventBus then, or they would
        // keep getting chat events after destruction.
        reclaimed.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(reclaimed.get()));
        assertFalse(EventBus.getDefault().isRegistered(reclaimed.get().adapter));
    }

    @Test
    public void avatarsOpenTheDetailsAndTheSetupKeepsARemarkAndAFreeTime() throws Exception {
        // 202 is a health-adviser patient ("friend"), whose avatar opens her detail
        for (Map<String, Object> r : Store.table("relations")) {
            if ("101".equals(r.get("main_uid")) && "202".equals(r.get("sub_uid"))) {
                r.put("groupname", "friend");
            }
        }
        Patient patient = new Patient("a_202");
        TalkActivity_ chat = openChat(Host.signIn(), "202");
        // she has no head path, so her avatar comes from her account
        assertEquals("http://file.example/Avatar/202.png", chat.adapter.getOtherAvatarUrl());
        patient.sendText("t2", "在吗", null);
        Host.waitFor(() -> chat.adapter.getCount() > 0 && "在吗".equals(last(chat).getContent()), 5000);
        // The peer's avatar on a received row must open the patient detail with the talk flag set.
        rowView(chat, last(chat), R.id.img_chat_people).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(PatientDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("talk", false));
        // The doctor's own avatar view in that row opens the doctor's detail instead.
        rowView(chat, last(chat), R.id.img_my_people).performClick();
        assertEquals(DoctorDetailActivity_.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        ((Activity) chat).findViewById(R.id.header_right_btn).performClick();
        // Each screen in the setup chain is built from the intent the previous screen started.
        ActivityController<TalkSetupActivity_> setup = Robolectric.buildActivity(TalkSetupActivity_.class,
                shadowOf(chat).getNextStartedActivity()).setup();
        ((Activity) setup.get()).findViewById(R.id.rl_remark).performClick();
        Activity remark = Robolectric.buildActivity(RemarkSetupActivity_.class, shadowOf(setup.get()).getNextStartedActivity()).setup().get();
        ((EditText) remark.findViewById(R.id.contentInput)).setText("孕28周，血压偏高");
        // Saving the remark finishes that screen.
        remark.findViewById(R.id.header_right_btn).performClick();
        assertTrue(remark.isFinishing());
        // Pausing and resuming stands in for returning from the remark screen; the setup label
        // must then show the saved remark.
        setup.pause().resume();
        assertEquals("孕28周，血压偏高", ((TextView) ((Activity) setup.get()).findViewById(R.id.tv_remark_message)).getText().toString());

        ((Activity) setup.get()).findViewById(R.id.rl_charge_setup).performClick();
        Activity period = Robolectric.buildActivity(FreeTrialPeriodActivity_.class, shadowOf(setup.get()).getNextStartedActivity()).setup().get();
        period.findViewById(R.id.vgFreeTrialPeriodFreeTrial).performClick();
        Activity time = Robolectric.buildActivity(FreeTrialTimeSetupActivity_.class, shadowOf(period).getNextStartedActivity()).setup().get();
        // Choosing option three marks only that option: its icon shows and option one's is gone.
        time.findViewById(R.id.vgSetupFreeTrialTimeOptionThree).performClick();
        assertEquals(View.VISIBLE, time.findViewById(R.id.ivSetupFreeTrialTimeOptionThreeIcon).getVisibility());
        assertEquals(View.GONE, time.findViewById(R.id.ivSetupFreeTrialTimeOptionOneIcon).getVisibility());
        time.findViewById(R.id.vgSetupFreeTrialTimeCustom).performClick();
        // Building the custom free-time screen with setup() checks only that it opens from this
        // intent without throwing.
        Robolectric.buildActivity(UserDefinedFreeTimeActivity_.class, shadowOf(time).getNextStartedActivity()).setup();
    }

    @Test
    public void imagesGoBothWaysAndOpenInTheViewer() throws Exception {
        Patient patient = new Patient("a_201");
        TalkActivity_ chat = openChat(Host.signIn(), "201");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 40 by 30 solid red bitmap, written as PNG to the cache, is the photo the gallery will
        // return.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((Activity) chat).findViewById(R.id.chatModeSwitchButton).performClick();
        ((Activity) chat).findViewById(R.id.view_gallery).performClick();
        // The gallery is started for a result; handing back the file's URI stands in for the user
        // picking the photo.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Patient.get fetches the uploaded bytes; in the PNG signature, bytes 1 to 3 are the ASCII
        // letters PNG, so the upload must still be a PNG.
        byte[] sent = Patient.get(patient.receive("IMAGE").getAsJsonObject("body").get("remoteUrl").getAsString());
        assertEquals("PNG", new String(sent, 1, 3, "US-ASCII"));

        byte[] picture = Files.readAllBytes(photo.toPath());
        // The patient uploads the same bytes and sends them as image i1.
        patient.send("i1", "IMAGE", patient.upload("p1.png", picture), null);
        Host.waitFor(() -> "i1".equals(last(chat).getId()), 5000);
        TalkMessage received = last(chat);
        // The message arrives before its file is downloaded; equal length shows the local copy is
        // complete.
        Host.waitFor(() -> new File(localUrl(received)).length() == picture.length, 5000);
        ((View) rowView(chat, received, R.id.iv_image_view).getParent()).performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(ViewImageActivity_.class.getName(), view.getComponent().getClassName());
        // The viewer gets a file path in the data extra, and that file must hold the picture byte
        // for byte.
        assertArrayEquals(picture, Files.readAllBytes(new File(view.getStringExtra("data")).toPath()));
        Activity viewer = Robolectric.buildActivity(ViewImageActivity_.class, view).setup().get();
        ImageView image = (ImageView) viewer.findViewById(R.id.view_image);
        // The viewer sets its drawable after a delay, so the test polls for it.
        Host.waitFor(() -> image.getDrawable() != null, 5000);
    }

    @Test
    public void pullingDownShowsTheOlderMessages() throws Exception {
        MainActivity_ main = Host.signIn();
        LocalDataManager store = LocalDataManager.getInstance(main);
        // Clearing the stored 202 and 101 history leaves only the 25 messages added below.
        store.clearMessages("202", "101");
        for (int i = 0; i < 25; i++) {
            // Messages h0 to h24 are received from 202, dated 10:00 to 10:24, so date order
            // matches index order.
            TalkMessage m = TalkMessage.buildTextMessage("第" + i + "条", "101", null);
            m.setId("h" + i);
            m.setFrom("202");
            m.setDirection(TalkMessage.MessageDirection.RECEIVE);
            m.setStatus(TalkMessage.MessageStatus.RECEIVE);
            m.setDate(String.format("2016-06-01 10:%02d:00", i));
            store.addMessage(m);
        }
        TalkActivity_ chat = openChat(main, "202");
        // The first load shows 20 messages, the newest: 25 - 20 = 5, so item 0 is number 5, and
        // numbers 0 to 4 wait for the pull.
        Host.waitFor(() -> chat.adapter.getCount() == 20 && chat.listView.getChildCount() > 2, 5000);
        assertEquals("第5条", chat.adapter.getItem(0).getContent());

        // scrolled up to the first row, the user pulls the list down
        chat.listView.setSelection(0);
        // Position 0 may be a header of the pull-to-refresh list, so reaching the header count
        // counts as being at the top.
        Host.waitFor(() -> chat.listView.getFirstVisiblePosition() <= chat.listView.getHeaderViewsCount(), 3000);
        long t = SystemClock.uptimeMillis();
        // One gesture, all with down time t: down at y 20, moves every 60 px from 60 to 420, and
        // up at 420, a pull of 400 px.
        chat.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 60; y <= 420; y += 60) {
            chat.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        chat.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 420, 0));
        // The refresh must load the 5 older messages and finish, giving 25 in all.
        Host.waitFor(() -> chat.adapter.getCount() == 25 && !chat.refreshListView.isRefreshing(), 5000);
        assertEquals("第0条", chat.adapter.getItem(0).getContent());
    }

    @Test
    public void aMessageThatFailedOfflineIsResentOnceOnlineAgain() throws Exception {
        Patient patient = new Patient("a_202");
        Activity main = Host.signIn();
        TalkActivity_ chat = openChat(main, "202");
        // The saved selector handles every other host and is put back in the finally block, even
        // if the test fails.
        ProxySelector network = ProxySelector.getDefault();
        // the IM host can't be reached: its proxy is a loopback port nothing listens on
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        InetSocketAddress down = new InetSocketAddress(InetAddress.getLoopbackAddress(), closed.getLocalPort());
        closed.close();
        // Only the IM host is sent to the dead proxy; all other hosts go through the saved
        // selector. connectFailed does nothing, so no fallback route is tried.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return !"im.app-server.example".equals(uri.getHost()) ? network.select(uri)
                        : Collections.singletonList(new Proxy(Proxy.Type.HTTP, down));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, java.io.IOException e) {
            }
        });
        try {
            Host.waitFor(() -> ECDevice.getECDeviceOnlineState() == ECDevice.ECDeviceState.OFFLINE, 5000);
            type(chat, "断网时写的");
            Host.waitFor(() -> last(chat).getStatus() == TalkMessage.MessageStatus.FAILED, 5000);
        } finally {
            ProxySelector.setDefault(network);
        }
        // A failed message shows a warning in its row, and tapping it resends.
        View retry = rowView(chat, last(chat), R.id.chat_reply_warning);
        assertTrue(retry.isShown());

        // the network is back: the app logs in again 10 s later
        TestScheduler clock = new TestScheduler();
        // The hook must be set before the broadcast, so the 10 second delay is scheduled on the
        // test clock and runs when the clock is advanced rather than in real time. The hook is
        // reset in finally.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // The connectivity receiver runs on the main looper; idling it schedules the delayed
            // login before the clock moves.
            shadowOf(Looper.getMainLooper()).idle();
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
        } finally {
            RxJavaHooks.reset();
        }
        Host.waitFor(() -> ECDevice.getECDeviceOnlineState() == ECDevice.ECDeviceState.ONLINE, 5000);
        // Once online, tapping the warning must resend the same text and mark it SUCCESS.
        retry.performClick();
        assertEquals("断网时写的", patient.receive("TXT").getAsJsonObject("body").get("message").getAsString());
        Host.waitFor(() -> last(chat).getStatus() == TalkMessage.MessageStatus.SUCCESS, 5000);
    }

    @Test
    public void messagesSentWhileOfflineArriveAtLogin() throws Exception {
        // The patient sends before the doctor signs in; the message must reach the chat after
        // login.
        new Patient("a_202").sendText("off1", "您下线时发的", null);
        TalkActivity_ chat = openChat(Host.signIn(), "202");
        Host.waitFor(() -> chat.adapter.getCount() > 0 && "您下线时发的".equals(last(chat).getContent()), 5000);
    }
}
