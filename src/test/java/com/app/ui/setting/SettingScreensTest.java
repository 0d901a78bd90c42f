/*
 * Walks the doctor's tab-5 entries. Each test signs in, opens the me tab on MainActivity_ and
 * starts one of its rows with Host.open, then drives the screen through its popups, dialogs and
 * toasts. Server effects are read back from Store tables and the account map. Client effects are
 * read from preferences, the local message store and started intents. Screens load in the
 * background, so checks wait with until, which polls for up to ten seconds. The main field is set
 * by fromMeTab and reused by tests that return to the main screen.
 */
package com.app.ui.setting;

import static com.app.Host.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.BaseApplication;
import com.app.Host;
import com.app.R;
import com.app.ui.main.MainActivity_;
import com.app.ui.register.LoginActivity_;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.TalkMessage;
import com.bm.service.UpdateService_;
import com.bm.ui.components.EditTextPlus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;

/** The screens tab 5 opens: identity check, QR card, settings and about, expert service. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    /**
     * Holds the signed-in main screen; it is set only once fromMeTab has run.
     */
    private MainActivity_ main;

    @After
    public void reseed() {
        // Reseeding after each test puts back what these tests write, such as the account's image
        // field and the subscribes and feedback tables.
        Store.seed();
    }

    static void until(BooleanSupplier done) {
        Host.waitFor(done, 10000);
    }

    /**
     * Tab 5 must be selected and the looper idled before its row exists to be clicked; open then
     * starts that row's activity from main.
     */
    private Activity fromMeTab(int row) {
        main = Host.signIn();
        main.findViewById(R.id.main_tab_item5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return open(main, row);
    }

    private static PopupWindow popup() {
        // Idling first lets the click's posted work show the popup before the shadow application
        // is asked for the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void confirm() {
        // Drains the looper after the positive button, so the confirmed action has run before the
        // next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void identityPhotosAreUploadedForReview() throws Exception {
        Activity identify = fromMeTab(R.id.identify_btn);
        // A fresh account starts unverified, and submit stays disabled until both photos are set.
        assertEquals("未认证", ((TextView) identify.findViewById(R.id.identify_do_text)).getText().toString());
        assertFalse(identify.findViewById(R.id.identify_submit_btn).isEnabled());
        // A small real PNG file is written so the screen can load and upload it as though it came
        // from the album.
        File png = new File(identify.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int side : new int[] {R.id.identify_front_img, R.id.identify_back_img}) {
            identify.findViewById(side).performClick();
            popup().getContentView().findViewById(R.id.upload_header_image_album).performClick();
            Intent album = shadowOf(identify).getNextStartedActivity();
            // The album pick is started as a chooser, so the inner GET_CONTENT intent sits in
            // EXTRA_INTENT.
            assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) album.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            // The file's URI comes back as the album result; the loop then waits for that side's
            // view to carry a tag before doing the other side.
            shadowOf(identify).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            until(() -> identify.findViewById(side).getTag() != null);
        }
        assertTrue(identify.findViewById(R.id.identify_submit_btn).isEnabled());
        identify.findViewById(R.id.identify_submit_btn).performClick();
        until(identify::isFinishing);

        Map<String, Object> account = Store.account(Host.PHONE);
        // The account keeps both image paths in one field separated by a bar. The bar sits in a
        // character class because a bare | means alternation in a regex. Two parts mean both sides
        // were stored.
        assertEquals(2, String.valueOf(account.get("m_doctortechnicalimg")).split("[|]").length);
        // Reloading the user info is what makes the main screen's status text move to the
        // pending-review state.
        BaseApplication.getInstance().refreshUserInfo();
        TextView state = (TextView) main.findViewById(R.id.verify_status_text);
        until(() -> "待审核".equals(state.getText().toString()));
    }

    @Test
    public void qrCardComesFromTheServerAndIsCached() {
        Activity card = fromMeTab(R.id.qrcode_rel);
        // The QR image loads in the background; once it is drawn, its url has been saved to
        // preferences with the account id 101 and a colon in front.
        until(() -> ((ImageView) card.findViewById(R.id.image)).getDrawable() != null);
        String url = String.valueOf(Store.table("qrscenes").get(0).get("url"));
        assertEquals("101:" + url, PreferenceManager.getDefaultSharedPreferences(card).getString("qr_code_url", null));
        assertEquals("王医生", ((TextView) card.findViewById(R.id.name)).getText().toString());

        // Opened a second time, the card has its image after a single idle with no wait, which is
        // how the cached url is shown to be used.
        Activity again = open(main, R.id.qrcode_rel);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) again.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void pushSwitchesClearCacheAndLogoutThenSignInAgain() {
        Activity settings = fromMeTab(R.id.setting_view);
        Activity push = open(settings, R.id.push_setting);
        // Each checkbox click turns its setting off, as the two assertions below confirm.
        push.findViewById(R.id.setting_jpush_checkbox).performClick();
        push.findViewById(R.id.setting_notification_checkbox).performClick();
        assertFalse(BaseApplication.getInstance().isPushEnabled());
        assertFalse(BaseApplication.getInstance().isNotificationEnabled());

        // clearing the cache removes this doctor's messages and keeps those of account 1010
        LocalDataManager messages = LocalDataManager.getInstance(settings);
        // One message goes to 101 and one to 1010. Because 1010 begins with 101, keeping it shows
        // the clean matches the id exactly, not by prefix.
        for (String to : new String[] {"101", "1010"}) {
            TalkMessage message = TalkMessage.buildTextMessage("您好", to, null);
            message.setId("m" + to);
            message.setFrom("201");
            message.setStatus(TalkMessage.MessageStatus.SUCCESS);
            messages.addMessage(message);
        }
        // The clean asks first, so confirm answers its dialog before the toast is read.
        settings.findViewById(R.id.about_c_clean).performClick();
        confirm();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(messages.messageExists("m101"));
        assertTrue(messages.messageExists("m1010"));

        // Logging out also asks for confirmation; it then starts the login screen and finishes
        // both settings and the main screen.
        settings.findViewById(R.id.setup_btn_exit).performClick();
        confirm();
        assertEquals(LoginActivity_.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        // The started intent is only recorded, so a login screen is built by hand to sign in
        // again.
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditTextPlus) login.findViewById(R.id.reg_phone)).setText(Host.PHONE);
        ((EditTextPlus) login.findViewById(R.id.reg_password)).setText(Host.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // Waits up to ten seconds for the sign-in request and returns the intent started next.
        assertEquals(MainActivity_.class.getName(), Host.waitForNextActivity(login, 10000).getComponent().getClassName());
    }

    @Test
    public void aboutScreensFeedbackAndVersionCheck() {
        // The update service is created up front so the version check has it running; finally
        // unregisters it from the default EventBus so it does not outlive the test.
        UpdateService_ updates = Robolectric.buildService(UpdateService_.class).create().get();
        try {
            Activity about = open(fromMeTab(R.id.setting_view), R.id.about_c_about);
            for (int page : new int[] {R.id.introductory, R.id.user_protocol}) {
                WebView web = (WebView) open(about, page).findViewById(R.id.activity_webview);
                // Each page is loaded from an HTML string with loadDataWithBaseURL, so its data is
                // checked for an h3 heading instead of a url.
                assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>"));
            }
            Activity feedback = open(about, R.id.suggest);
            ((EditText) feedback.findViewById(R.id.umeng_fb_reply_content)).setText("希望增加夜间模式");
            feedback.findViewById(R.id.umeng_fb_send).performClick();
            List<Map<String, Object>> texts = Store.table("feedback");
            // The feedback table is polled until the send has added a row.
            until(() -> !texts.isEmpty());
            assertEquals("希望增加夜间模式", texts.get(0).get("text"));
            feedback.findViewById(R.id.header_back_btn).performClick();
            assertTrue(feedback.isFinishing());

            Activity version = open(about, R.id.about_advice);
            assertEquals("当前版本：1.0", ((TextView) version.findViewById(R.id.about_version_text)).getText().toString());
            version.findViewById(R.id.check_version_button).performClick();
            // The check button is awaited until it is enabled again, and after that the latest
            // alert dialog holds the result.
            until(() -> version.findViewById(R.id.check_version_button).isEnabled());
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("已经是最新版本", shadowOf(latest).getMessage().toString());
        } finally {
            EventBus.getDefault().unregister(updates);
        }
    }

    /**
     * Opens a row's picker popup and confirms it with the popup's action button. The wheel is set
     * to the given index only when the popup's first child is a WheelView; any other popup is
     * confirmed as it stands.
     */
    private static void choose(Activity publish, int row, int item) {
        publish.findViewById(row).performClick();
        PopupWindow picker = popup();
        ViewGroup box = (ViewGroup) picker.getContentView().findViewById(R.id.base_popup_container);
        if (box.getChildAt(0) instanceof WheelView) {
            ((WheelView) box.getChildAt(0)).setCurrentItem(item);
        }
        picker.getContentView().findViewById(R.id.base_popup_action).performClick();
    }

    @Test
    public void expertServiceSlotIsPublished() {
        Activity publish = fromMeTab(R.id.expert_service_view);
        // Publishing with nothing chosen is refused with a toast asking for the service type.
        publish.findViewById(R.id.btn_publish).performClick();
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
        choose(publish, R.id.service_type_content, 1);
        choose(publish, R.id.limit_content, 2);
        // Index 0 on both time wheels keeps their first offered values.
        choose(publish, R.id.start_time_content, 0);
        choose(publish, R.id.end_time_content, 0);
        publish.findViewById(R.id.btn_publish).performClick();
        // With the pickers set but no price, publishing is refused again, now with a toast asking
        // for the price.
        assertEquals("请输入服务价格", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.priceInput)).setText("50");
        publish.findViewById(R.id.btn_publish).performClick();
        // A successful publish finishes the screen, which is what the test waits for.
        until(publish::isFinishing);

        Map<String, Object> slot = Store.table("subscribes").get(0);
        assertEquals("专家特诊", ((TextView) publish.findViewById(R.id.service_type)).getText().toString());
        // Wheel index 1 is stored as class 2 and index 2 as a limit of 3 users, one above the
        // index in both cases.
        assertEquals("2", String.valueOf(slot.get("dtp_class")));
        assertEquals("3", String.valueOf(slot.get("user_num")));
        assertEquals("50", String.valueOf(slot.get("paypoint")));
        assertEquals("101", slot.get("u_id"));
        // The stored start matches the text the start-time row shows.
        assertEquals(((TextView) publish.findViewById(R.id.start_time)).getText().toString(), slot.get("vis_startdatetime"));
    }
}
