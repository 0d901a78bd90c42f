/*
 * Edits a contact's two-part remark, a name part and a disease part, which is stored as JSON in
 * the contact's u_commentsname. initViews reads the ContactInfo extra, parses that JSON and fills
 * the inputs. The header's done button collects the trimmed inputs, rebuilds the JSON and, if the
 * text changed, submits it in the background. On success code 601, the remark is saved to the
 * local contact, a ContactChangedEvent is posted, and the activity returns RESULT_OK with both
 * parts and finishes. originalName and originalDisease act as the baseline for change detection
 * and are refreshed after each successful save.
 */
package com.app.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Remark;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.events.ContactChangedEvent;
import com.bm.data.typetoken.ObjectResponseParser;
import com.app.ui.BaseActivity;
import com.bm.ui.components.NoEmojiEditText;
import com.bm.util.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity(R.layout.activity_remark)
public class RemarkActivity extends BaseActivity implements View.OnClickListener {

	@ViewById
	protected NoEmojiEditText nameInput;

	@ViewById(R.id.et_disease)
	protected NoEmojiEditText diseaseInput;

	private ContactInfo contactInfo;

	/**
	 * Key of the Serializable ContactInfo extra that initViews reads. NAME_KEY and DISEASE_KEY are
	 * the keys of the result intent's extras.
	 */
	public static final String CONTACT_INFO_KEY = "contactinfo";
	public static final String NAME_KEY = "name";
	public static final String DISEASE_KEY = "disease";

	/**
	 * These start empty, so hasChanged can call equals without null checks.
	 */
	private String originalName = "";
	private String originalDisease = "";

	/**
	 * Taken from the contact and passed to updateAccountRelation to pick which relation to update.
	 */
	private String username;

	/**
	 * Set by collectRemark and read by hasChanged, so collectRemark must run first.
	 */
	private String nameText;

	private String diseaseText;

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle("备注信息");
		header.setBackOnClickLinstener(this);
		header.setRightButtonText("完成");
		header.setRightBtnOnClicklistener(this);

		Bundle args = getIntent().getExtras();
		if (args == null) {
			// Having no extras at all throws. Extras without CONTACT_INFO_KEY only leave the
			// inputs empty.
			throw new RuntimeException("请传递用户的信息！");
		}

		if (args.containsKey(CONTACT_INFO_KEY)) {
			contactInfo = (ContactInfo) args.getSerializable(CONTACT_INFO_KEY);

			if (contactInfo != null) {

				username = contactInfo.getUsername();

				String remarkStr = contactInfo.getU_commentsname();

				if (!TextUtils.isEmpty(remarkStr)) {

					Remark remark = null;
					try {
						remark = AppUtils.getGson().fromJson(remarkStr, Remark.class);
					} catch (Exception e) {
						// A parse failure is printed and handled as if no remark existed, so the
						// inputs stay empty.
						e.printStackTrace();
					}

					if (remark != null) {

						// Null parts become "", so the baseline stays comparable in hasChanged.
						originalName = remark.getRemarka() == null ? "" : remark.getRemarka();
						originalDisease = remark.getRemarkb() == null ? "" : remark.getRemarkb();

						Debugger.verbose("老备注：" + originalName + ", " + originalDisease);

						nameInput.setText(originalName);
						diseaseInput.setText(originalDisease);
					}
				}
			}
		}

		// 注册EventBus
		AppUtils.registerEventBus(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.header_right_btn:
			// The input is collected first because saveRemark and hasChanged rely on the fields it
			// sets.
			String content = collectRemark();
			saveRemark(content);
			break;
		default:
			break;
		}
	}

	private String collectRemark() {
		nameText = AppUtils.getTrimmedText(nameInput);
		diseaseText = AppUtils.getTrimmedText(diseaseInput);

		// Only non-empty parts are set on the Remark before it is serialized.
		return AppUtils.toJson2(buildRemark(nameText, diseaseText));
	}

	private void saveRemark(String content) {

		// The toast appears only when toJson2 returns null or empty text.
		if (TextUtils.isEmpty(content)) {
			showToast("请输入姓名备注或疾病备注！");
		} else if (hasChanged()) {
			submitRemark(content);
		} else {
			showToast("输入内容没有改变！");
		}
	}

	private boolean hasChanged() {

		// Compares the trimmed inputs with the baseline. For example, a baseline of "A" and ""
		// against inputs "A" and "" gives false, which leads to the "unchanged" toast. A
		// difference in either part gives true.
		return !(originalName.equals(nameText) && originalDisease.equals(diseaseText));
	}

	@Background
	protected void submitRemark(String content) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The whole remark is sent as one form field holding the JSON.
		params.add(new BasicNameValuePair("u_commentsname", content));

		String jsonResult = sessionManager.updateAccountRelation(params, getApp().getCurrentUserId(), username);
		UniResult uniResult = new ObjectResponseParser().parseUniResult(jsonResult);

		if (uniResult == null) {
			// A null parse result is reported as a failed update.
			showToast("修改失败");
		} else {
			switch (uniResult.code) {
			case 601:
				showToast("修改成功");

				// The baseline is refreshed from the same trimmed text, so pressing done again
				// without edits reports that nothing changed.
				originalName = AppUtils.getTrimmedText(nameInput);
				originalDisease = AppUtils.getTrimmedText(diseaseInput);

				ContactInfo dbInfo = dataManager.getContactByUsername(contactInfo.getUsername());
				// The local contact is updated, and the event is posted, only when a contact with
				// this username is stored locally.
				if (dbInfo != null) {
					dbInfo.setU_commentsname(AppUtils.toJson2(buildRemark(originalName, originalDisease)));
					dataManager.updateContact(dbInfo);
					EventBus.getDefault().post(new ContactChangedEvent());
				}

				Intent data = new Intent();
				data.putExtra(NAME_KEY, originalName);
				data.putExtra(DISEASE_KEY, originalDisease);
				// The caller receives the plain text of both parts, not the JSON.
				setResult(RESULT_OK, data);
				finish();
				break;
			case 201:
				// Code 201 shows the server's message. Any other code shows nothing and the screen
				// stays open.
				showToast(uniResult.message);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the EventBus registration in initViews.
		AppUtils.unregisterEventBus(this);
	}

	/**
	 * The first parameter is the name remark text. An empty part is left unset on the Remark
	 * rather than set to "".
	 */
	private Remark buildRemark(String username, String disease) {
		Remark remark = new Remark();

		if (!TextUtils.isEmpty(username)) {
			remark.setRemarka(username);
		}
		if (!TextUtils.isEmpty(disease)) {
			remark.setRemarkb(disease);
		}
		return remark;
	}
	
	@Override
	@UiThread
	protected void   showToast( String message) {
		super.showToast(message);
	}
	
	@Override
	@UiThread
	protected void   showMessageRes(int id) {
		super.showMessageRes(id);
	}
}
