/*
 * Exercises the signed-in doctor's profile screens against Store. The tests cover the sex and
 * title pickers with the avatar upload, the speciality and introduction editors, and a password
 * change followed by a relaunch and a fresh sign-in. A fourth test builds the income detail screen
 * directly from intent extras. profile signs in, switches to tab 5 and opens the doctor detail
 * row. until waits on a condition through Host.waitFor with a fixed 10000 limit. Checks read both
 * the account map in Store and the DoctorInfo held by BaseApplication. reseed runs after each test
 * because every test except the last changes the seeded account.
 */
package com.bm.ui.docinfo;

import static com.app.Host.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.app.BaseApplication;
import com.app.Host;
import com.app.R;
import com.app.ui.main.MainActivity_;
import com.app.ui.register.LoginActivity_;
import com.bm.data.entity.DoctorInfo;
import com.bm.ui.components.EditTextPlus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;

/** The doctor's profile, reached from tab 5: its edits, speciality, introduction and password. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDetailActivityTest {

    /**
     * The tests change sex, title, avatar, speciality, introduction and password; reseeding keeps
     * those changes out of later tests.
     */
    @After
    public void reseed() {
        Store.seed();
    }

    static void until(BooleanSupplier done) {
        // Every wait in this class shares the same 10000 limit passed to Host.waitFor.
        Host.waitFor(done, 10000);
    }

    static Activity profile() {
        MainActivity_ main = Host.signIn();
        main.findViewById(R.id.main_tab_item5).performClick();
        // Running the main looper after the tab click lets the tab's content appear before open
        // looks up the doctor detail row.
        shadowOf(Looper.getMainLooper()).idle();
        return open(main, R.id.doctor_detail_view);
    }

    @Test
    public void sexTitleAndAvatarGoToTheServer() throws Exception {
        Activity detail = profile();
        Map<String, Object> account = Store.account(Host.PHONE);
        detail.findViewById(R.id.sexRow).performClick();
        // Item 1 of the sex dialog; the assertions below show it stores sex "0".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        detail.findViewById(R.id.titleRow).performClick();
        // Item 1 of the title dialog stores both the title text and its id "2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The header button sends the edits; the success toast marks the server's answer.
        detail.findViewById(R.id.header_right_btn).performClick();
        until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", account.get("m_sex"));
        assertEquals("副主任医师", account.get("m_technicalname"));
        assertEquals("2", account.get("m_technicalnameid"));
        // The application's cached DoctorInfo must follow the server, not just Store.
        DoctorInfo info = BaseApplication.getInstance().getDoctorInfo();
        assertEquals("0", info.getSex());
        assertEquals("副主任医师", info.getTechnical());

        // avatar: album, then the crop's bitmap, uploaded
        File png = new File(detail.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        detail.findViewById(R.id.avatarView).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The first started activity is the album pick, answered with the PNG's file uri.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // The second is the crop, which answers with its bitmap in the "data" extra. Each
        // receiveResult takes the next started intent, so this order must match the order the
        // screen starts them in.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        until(() -> "上传头像完成".equals(ShadowToast.getTextOfLatestToast()));
        // The uploaded avatar is stored under the account id, here 101, as a PNG path.
        assertEquals("Avatar/101.png", account.get("u_img_url"));
        assertEquals("Avatar/101.png", info.getDoctoridimg());
    }

    @Test
    public void specialityAndIntroductionAreSaved() {
        Activity detail = profile();
        Activity goodAt = open(detail, R.id.goodAtRow);
        EditText input = (EditText) goodAt.findViewById(R.id.descrEditText);
        // The editor opens with the seeded speciality.
        assertEquals("产前检查", input.getText().toString());
        input.setText("");
        goodAt.findViewById(R.id.header_right_btn).performClick();
        // Empty text is rejected with this toast and the editor stays open.
        assertEquals("请正确输入内容！", ShadowToast.getTextOfLatestToast());
        input.setText("高危妊娠");
        goodAt.findViewById(R.id.header_right_btn).performClick();
        // A valid save finishes the editor once the server answers.
        until(goodAt::isFinishing);

        Activity intro = open(detail, R.id.descrRow);
        ((EditText) intro.findViewById(R.id.descrEditText)).setText("从医二十年，擅长产前诊断");
        intro.findViewById(R.id.header_right_btn).performClick();
        until(intro::isFinishing);

        Map<String, Object> account = Store.account(Host.PHONE);
        assertEquals("高危妊娠", account.get("m_goodAt"));
        assertEquals("从医二十年，擅长产前诊断", account.get("m_descr"));
        ((DoctorDetailActivity) detail).showGoodAt();
        assertEquals("高危妊娠", ((TextView) detail.findViewById(R.id.goodAtView)).getText().toString());
    }

    @Test
    public void changedPasswordSignsInAgain() {
        Activity account = open(profile(), R.id.accountRow);
        // The account screen shows the signed-in phone number.
        assertEquals(Host.PHONE, ((TextView) account.findViewById(R.id.mobileView)).getText().toString());
        Activity modify = open(account, R.id.passwordRow);
        ((EditTextPlus) modify.findViewById(R.id.oldPwdInput)).setText("111111");
        ((EditTextPlus) modify.findViewById(R.id.newPwdInput)).setText("654321");
        ((EditTextPlus) modify.findViewById(R.id.confirmPwdInput)).setText("654321");
        modify.findViewById(R.id.header_right_btn).performClick();
        // A wrong old password gets this toast from the server path.
        until(() -> "原密码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        // The stored password is untouched after the rejected attempt.
        assertEquals(Host.PASSWORD, Store.account(Host.PHONE).get("u_password"));

        ((EditTextPlus) modify.findViewById(R.id.oldPwdInput)).setText(Host.PASSWORD);
        modify.findViewById(R.id.header_right_btn).performClick();
        // With the right old password the app starts an intent in the launcher category,
        // restarting at its entry screen.
        Intent restart = Host.waitForNextActivity(modify, 10000);
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("654321", Store.account(Host.PHONE).get("u_password"));

        // A fresh login screen accepts only the new password if the change really reached Store.
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditTextPlus) login.findViewById(R.id.reg_phone)).setText(Host.PHONE);
        ((EditTextPlus) login.findViewById(R.id.reg_password)).setText("654321");
        login.findViewById(R.id.btn_login).performClick();
        // Reaching MainActivity_ shows the sign-in with the new password succeeded.
        assertEquals(MainActivity_.class.getName(), Host.waitForNextActivity(login, 10000).getComponent().getClassName());
    }

    @Test
    public void incomeDetailShowsWhatItIsGiven() {
        // The screen reads all of its data from these four extras; no server call is involved.
        Intent intent = new Intent().putExtra("dingdanhao", "A1001").putExtra("createdate", "2016-05-01")
                .putExtra("shouyi", "30").putExtra("statu", "1");
        Activity info = Robolectric.buildActivity(MyShouRuInfo.class, intent).setup().get();
        // The shouyi amount is shown with the coin suffix, "30" becoming "30福币".
        assertEquals("30福币", ((TextView) info.findViewById(R.id.tv4)).getText().toString());
        // statu "1" is shown as the payment-succeeded text.
        assertEquals("付款成功", ((TextView) info.findViewById(R.id.tv3)).getText().toString());
    }
}
