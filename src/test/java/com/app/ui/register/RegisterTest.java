/*
 * Walks registration, the separate SMS-verify screen and the password reset through their real
 * screens, reading sent codes back from the Store. Screens are chained by next, which pops the
 * intent a screen started and builds the target from it, so screens are taken in the order they
 * were opened. receiveSms builds a raw SMS broadcast so that the screens' own receivers fill in
 * the code. waitForToast and pick poll with LoginTest.idleUntil for background work.
 */
package com.app.ui.register;

import static com.app.ui.register.LoginTest.idleUntil;
import static com.app.ui.register.LoginTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.setting.ProtocolActivity_;
import com.bm.ui.components.EditTextPlus;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;

/** Registration, the SMS-verify step, the SMS code auto-fill and the password reset, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    static void type(Activity screen, int id, String text) {
        ((EditTextPlus) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Starts the screen the given one opened (the next one it started, of the expected class). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Popping the intent means a second call sees the screen started after it; if none was
        // started, the null intent fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void waitForToast(String text) throws InterruptedException {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Clicks a row of a select screen once its list has loaded. */
    static void pick(Activity screen, int listId, int row) throws InterruptedException {
        ListView list = (ListView) screen.findViewById(listId);
        // count > row makes sure the wanted row exists, so row 0 needs at least one item.
        idleUntil(() -> list.getAdapter().getCount() > row);
        shadowOf(list).performItemClick(row);
        // Idling runs what the click posts, such as starting the next screen or finishing this
        // one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers an SMS as the platform does: SMS_RECEIVED with a 3GPP SMS-DELIVER PDU (UCS-2 text). */
    static void receiveSms(Activity screen, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        String from = "10690000";
        pdu.write(0); // no SMSC address
        pdu.write(0x04); // SMS-DELIVER
        // The digit count of the sender, 8 here, not its byte count.
        pdu.write(from.length());
        pdu.write(0x81);
        // Digits are packed two per byte with the second digit in the high nibble, so "10" becomes
        // 0x01; the loop reads pairs, so the sender needs an even number of digits.
        for (int i = 0; i < from.length(); i += 2) {
            pdu.write((from.charAt(i + 1) - '0') << 4 | (from.charAt(i) - '0'));
        }
        pdu.write(0); // protocol id
        pdu.write(0x08); // UCS-2
        pdu.write(new byte[] {0x61, 0x60, 0x21, 0, 0, 0, 0}, 0, 7); // 2016-06-12 00:00:00
        // UCS-2 takes two big-endian bytes per character, and the length field counts those bytes,
        // so a 20-character body gives 40; written as one byte, it holds bodies of up to 127
        // characters.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[] {pdu.toByteArray()});
        sms.putExtra("format", "3gpp");
        screen.sendBroadcast(sms);
        // Idling lets the screen's receiver run and fill in the code before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newDoctorRegistersAndSignsInOnceReviewed() throws InterruptedException {
        String phone = "13700000009";
        Host.start();
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        Activity first = next(login, RegFirstActivity_.class);

        type(first, R.id.reg_phone, Host.PHONE);
        first.findViewById(R.id.btnSendCodeSms).performClick();
        waitForToast("手机号已注册");

        type(first, R.id.reg_phone, phone);
        first.findViewById(R.id.btnSendCodeSms).performClick();
        waitForToast("发送成功");
        assertTrue(text(first, R.id.tv_tick_hiden).matches("\\d+秒后重新获取"));
        // 90 s of virtual time lets the countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertFalse(first.findViewById(R.id.tv_tick_hiden).isShown()); // send again
        receiveSms(first, "您的注册验证码是" + Store.lastSmsCode(phone));
        // The field must hold the code the Store recorded for this phone, which the screen took
        // out of the SMS text.
        assertEquals(Store.lastSmsCode(phone), ((EditTextPlus) first.findViewById(R.id.reg_code)).getText().toString());
        first.findViewById(R.id.btnViewProtocol).performClick();
        next(first, ProtocolActivity_.class);
        type(first, R.id.reg_password, "abc123");
        first.findViewById(R.id.btnCommit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity four = next(first, RegFourActivity_.class);

        four.findViewById(R.id.doctor_container).performClick();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) nameDialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("陈医生");
        // The name dialog's custom view holds the EditText as its first child; confirming writes
        // the name into the form.
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        four.findViewById(R.id.hospital_container).performClick();
        // Choosing a hospital goes area, city, hospital, each screen opened by the one before.
        Activity area = next(four, SelectAreaActivity_.class);
        pick(area, R.id.list, 0); // 北京
        Activity city = next(area, SelectCityAcitvity_.class);
        pick(city, R.id.list, 0); // 北京市
        Activity hospital = next(city, SelectHospitalActivity_.class);
        ListView hospitals = (ListView) hospital.findViewById(R.id.listview);
        // The chosen city has two hospitals in the Store; the search for 第二 must leave one.
        idleUntil(() -> hospitals.getAdapter().getCount() == 2);
        type(hospital, R.id.c_search, "第二");
        hospital.findViewById(R.id.search).performClick();
        idleUntil(() -> hospitals.getAdapter().getCount() == 1);
        pick(hospital, R.id.listview, 0);
        // Picking the hospital closes all three pickers and writes its name into the form.
        assertTrue(area.isFinishing() && city.isFinishing() && hospital.isFinishing());
        assertEquals("第二人民医院", text(four, R.id.hos));

        four.findViewById(R.id.depart_container).performClick();
        Activity depart = next(four, SelectDepartAcitvity_.class);
        pick(depart, R.id.listview, 0);
        // The department picker was started for a result, which is not passed back by itself
        // between these separately built screens, so the test hands its result code and intent to
        // the form.
        shadowOf(four).receiveResult(shadowOf(four).getNextStartedActivityForResult().intent,
                shadowOf(depart).getResultCode(), shadowOf(depart).getResultIntent());
        assertEquals("儿科", text(four, R.id.keshi));

        four.findViewById(R.id.title_container).performClick();
        AlertDialog titles = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(titles.getListView()).performItemClick(1);
        assertEquals("副主任医师", text(four, R.id.tvDoctorTitle));

        four.findViewById(R.id.btn_commit).performClick();
        // Committing goes to the server, so the test waits for a dialog other than the title list
        // to be showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != titles && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您已注册成功，请等待审核", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the success dialog closes both forms, leaving the login screen.
        assertTrue(first.isFinishing() && four.isFinishing());
        // account returns the stored map itself, so the put below changes what the next sign-in
        // sees.
        Map<String, Object> account = Store.account(phone);
        assertEquals("陈医生", account.get("m_doctorname"));
        assertEquals("第二人民医院", account.get("m_hname"));
        assertEquals("儿科", account.get("m_dname"));

        submit(login, phone, "abc123");
        waitForToast("您的账号正在审核中，请耐心等待");
        account.put("u_state", "0"); // reviewed
        submit(login, phone, "abc123");
        // As the first sign-in of this account, it leads to the recommendation screen.
        assertEquals(RecommendDoctorActivity_.class.getName(),
                Host.waitForNextActivity(login, 10000).getComponent().getClassName());
    }

    @Test
    public void smsVerifyStepResendsAfterItsCountdownAndTakesTheCodeFromTheSms() throws InterruptedException {
        String phone = "13700000008";
        Host.start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RegTwoActivity_.class).putExtra("phone", phone);
        Activity verify = Robolectric.buildActivity(RegTwoActivity_.class, start).setup().get();
        // The resend button starts disabled while the countdown runs; 91 s of virtual time enables
        // it.
        assertFalse(verify.findViewById(R.id.sendAgain).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertTrue(verify.findViewById(R.id.sendAgain).isEnabled());

        verify.findViewById(R.id.sendAgain).performClick();
        waitForToast("验证码已发送，请注意查收");
        // The code sits inside other text, so the screen must take it out of the body.
        receiveSms(verify, "【医生】您的验证码是" + Store.lastSmsCode(phone) + "，请勿泄露");
        verify.findViewById(R.id.header_right_btn).performClick();
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        next(verify, RegFourActivity_.class);
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneSignsIn() throws InterruptedException {
        String phone = "13700000007";
        Host.start();
        LoginTest.addDoctor("1901", phone);
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.findViewById(R.id.forgetpwd).performClick();
        Activity retrieve = next(login, RetrieveActivity_.class);

        // A phone with no account is refused before any code is sent.
        type(retrieve, R.id.retrieve_phone, "13700000000");
        retrieve.findViewById(R.id.btnSendCodeVoice).performClick();
        waitForToast("手机号未注册");

        type(retrieve, R.id.retrieve_phone, phone);
        retrieve.findViewById(R.id.btnSendCodeVoice).performClick();
        waitForToast("发送成功");
        // The code the Store recorded for this phone is typed in by hand; no SMS is delivered
        // here.
        type(retrieve, R.id.retrieve_code, Store.lastSmsCode(phone));
        type(retrieve, R.id.retrieve_password, "654321a");
        retrieve.findViewById(R.id.btnCommit).performClick();
        Intent back = Host.waitForNextActivity(retrieve, 10000);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        login.finish(); // what the platform does with the login screen below, for CLEAR_TOP

        Activity again = Robolectric.buildActivity(LoginActivity_.class, back).setup().get();
        // The phone comes back filled in from the intent the reset screen started.
        assertEquals(phone, ((EditTextPlus) again.findViewById(R.id.reg_phone)).getText().toString());
        submit(again, phone, "654321a");
        assertEquals(RecommendDoctorActivity_.class.getName(),
                Host.waitForNextActivity(again, 10000).getComponent().getClassName());
    }
}
