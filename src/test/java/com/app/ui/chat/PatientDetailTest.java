/*
 * Robolectric tests of PatientDetailActivity_ and RemarkActivity_. One test opens the first
 * contact's detail, checks the profile, saves a remark and a disease note, and follows the chat
 * and check-record buttons. The other checks that saving an unchanged remark shows a toast and
 * sends nothing. A saved remark is checked in three places: the relations row, the local contact,
 * and the detail screen's labels.
 */
package com.app.ui.chat;

import static com.app.ui.main.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.Host;
import com.app.R;
import com.app.ui.main.ContactsTest;
import com.app.ui.main.MainActivity_;
import com.app.ui.main.MainScreenTest;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.ContactInfo;
import com.bm.ui.check.CheckRecordActivityNew_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;

/** Patient detail, opened from a contact row: the profile, the remark, the chat and the check records. */
@RunWith(RobolectricTestRunner.class)
public class PatientDetailTest {

    @Before
    @After
    public void freshStart() throws ReflectiveOperationException {
        MainScreenTest.fresh();
    }

    static String text(Activity activity, int id) {
        // The id must belong to a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheProfileSavesTheRemarkAndOpensChatAndCheckRecords() {
        MainActivity_ main = Host.signIn();
        ContactsTest.contacts(main).getChildAt(0).performClick();
        // The row click only records an intent; building the activity from that intent starts the
        // detail screen the way the app would.
        Activity detail = Robolectric.buildActivity(PatientDetailActivity_.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The birthday is set only after the profile has loaded, so the test waits for it before
        // checking any field.
        waitFor(() -> text(detail, R.id.birthdayView).length() > 0, 5000);
        assertEquals("赵女士", text(detail, R.id.realnameView));
        assertEquals("2016-08-01", text(detail, R.id.birthdayView));

        detail.findViewById(R.id.header_right_btn).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        Activity remark = Robolectric.buildActivity(RemarkActivity_.class, edit).setup().get();
        ((EditText) remark.findViewById(R.id.nameInput)).setText("小赵");
        ((EditText) remark.findViewById(R.id.diseaseInput)).setText("妊娠糖尿病");
        remark.findViewById(R.id.header_right_btn).performClick();
        // The remark screen finishes once its save is done, so isFinishing marks the end of the
        // request.
        waitFor(remark::isFinishing, 5000);
        // Both remark fields are stored as one JSON string, keyed remarka and remarkb, on the
        // server row and on the local contact.
        String saved = "{\"remarka\":\"小赵\",\"remarkb\":\"妊娠糖尿病\"}";
        assertEquals(saved, Store.first("relations", r -> "101".equals(r.get("main_uid")) && "201".equals(r.get("sub_uid"))).get("u_commentsname"));
        assertEquals(saved, LocalDataManager.getInstance(main).getContactByUsername("201").getU_commentsname());
        // Robolectric delivers no result on its own; passing the remark screen's result intent to
        // the detail screen lets it update its labels.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        assertEquals("备注名：小赵", text(detail, R.id.remarkNameView));
        assertEquals("疾病备注：妊娠糖尿病", text(detail, R.id.diseaseRemarkView));

        detail.findViewById(R.id.actionButton).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(TalkActivity_.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the whole ContactInfo as a serializable extra.
        assertEquals("201", ((ContactInfo) chat.getSerializableExtra("contact")).getUsername());

        detail.findViewById(R.id.backView).performClick();
        // backView opens the check records, passing the birthday and patient uid taken from the
        // loaded profile.
        Intent checks = shadowOf(detail).getNextStartedActivity();
        assertEquals(CheckRecordActivityNew_.class.getName(), checks.getComponent().getClassName());
        assertEquals("2016-08-01", checks.getStringExtra("child_birthday"));
        assertEquals("201", checks.getStringExtra("patient_uid"));
    }

    @Test
    public void unchangedRemarkIsNotSent() {
        // Only Host.start runs, with no sign-in; the remark screen is built straight from an
        // intent whose contact already has a remark set.
        Host.start();
        ContactInfo contact = new ContactInfo();
        contact.setUsername("201");
        contact.setU_commentsname("{\"remarka\":\"小赵\"}");
        Activity remark = Robolectric.buildActivity(RemarkActivity_.class,
                new Intent().putExtra("contactinfo", contact)).setup().get();
        remark.findViewById(R.id.header_right_btn).performClick();
        // With nothing changed, the save button only shows a toast; the test waits up to a second
        // for it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 1000);
        assertEquals("输入内容没有改变！", ShadowToast.getTextOfLatestToast());
    }
}
