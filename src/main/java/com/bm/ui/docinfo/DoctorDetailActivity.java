/*
 * Shows and edits the doctor's profile from the app-wide cached DoctorInfo. Sex and title changes
 * are picked in dialogs, collected in updateParams and sent by saveInfo on a background thread.
 * onSaveFinished then copies the view text back into the cache and clears the map. Avatar changes
 * go through ImagePicker, whose onText callback starts uploadAvatar, and onAvatarUploaded merges
 * the reply into the cache. Background methods reach views only through @UiThread methods, and the
 * header save button is swapped for progressBar while work runs.
 */
package com.bm.ui.docinfo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.callback.DrawableCallback;
import com.bm.callback.InputListener;
import com.bm.callback.ProgressListener;
import com.bm.common.Debugger;
import com.bm.common.FieldCopier;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.DoctorTitleBean;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.DoctorInfoTypes;
import com.bm.data.typetoken.DoctorTitleBeanTypes;
import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.kangyuanqzs.R;
import com.app.ui.BaseActivity;
import com.bm.ui.components.ReplaceMode;
import com.app.ui.setting.QRCodeActivity;
import com.bm.ui.util.ImagePicker;
import com.bm.ui.util.PickerImageType;
import com.bm.util.AppUtils;
import com.bm.util.FileUploader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 个人信息
 * 
 */
@EActivity(R.layout.doc_infos)
public class DoctorDetailActivity extends BaseActivity implements
		View.OnClickListener, DrawableCallback, InputListener, ProgressListener {
	private static final String TAG = "DoctorDetailActivity";
	/** 头像 */
	@ViewById(R.id.icon_image)
	protected ImageView avatarView;

	@ViewById(R.id.nameTextView1)
	protected TextView nameView;

	@ViewById(R.id.sex_textView)
	protected TextView sexView;
	/** 我的账号 */
	@ViewById(R.id.email_layout)
	protected RelativeLayout accountRow;
	@ViewById(R.id.type_textView2)
	protected TextView hospitalView;
	@ViewById(R.id.hosdept_textView)
	protected TextView deptView;

	@ViewById(R.id.addr_textView)
	protected TextView technicalView;
	/** 特长 */
	@ViewById(R.id.special_linearlayout)
	protected RelativeLayout goodAtRow;
	@ViewById(R.id.specialTextView1)
	protected TextView goodAtView;

	/** 简介 */
	@ViewById(R.id.intro_linearlayout)
	protected RelativeLayout descrRow;
	@ViewById(R.id.introTextView)
	protected TextView descrView;
	/** 科室 */
	@ViewById(R.id.department_linearlayout)
	protected RelativeLayout sectionRow;
	/** 职称 */
	@ViewById(R.id.title_row)
	protected View titleRow;
	/** 性别 */
	@ViewById(R.id.sex_row)
	protected View sexRow;
	/** 二维码 */
	@ViewById(R.id.iv_barcode)
	protected View avatarRow;

	private DoctorInfo doctorInfo;
	/**
	 * Title entries read from the doctortitle.json asset: name is shown to the user and value is
	 * sent as the title id. Stays null if the asset could not be read.
	 */
	private List<DoctorTitleBean> titleList;
	/**
	 * Names of titleList in the same order, so a dialog index maps straight back to an entry.
	 */
	private String[] titleNames;
	/**
	 * Holds the user's phone number. It is used as the image picker's file name prefix.
	 */
	private String doctorId;

	private ImagePicker avatarPicker;
	/**
	 * Only the fields changed since the last successful save. The dialog handlers fill it,
	 * saveInfo sends it, and it is cleared after a success.
	 */
	private Map<String, String> updateParams = new HashMap<String, String>();

	private ProgressDialog progressDialog;
	/**
	 * A spinner created once in initViews and swapped in place of the header save button during
	 * saves and uploads.
	 */
	private View progressBar;

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle(R.string.personal_information);
		header.setBackButtonText("");
		header.setRightButtonText(R.string.save);
		header.setBackOnClickLinstener(this);
		header.setRightBtnOnClicklistener(this);
		// The save button starts disabled and is enabled only when a dialog pick makes hasChanges
		// true.
		header.setFuncButtonDisabled(true, ReplaceMode.NOREPLACE);

		progressBar = new ProgressBar(this);

		accountRow.setOnClickListener(this);
		goodAtRow.setOnClickListener(this);
		descrRow.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		sectionRow.setOnClickListener(this);
		titleRow.setOnClickListener(this);
		sexRow.setOnClickListener(this);
		avatarRow.setOnClickListener(this);

		doctorId = getUserPhone();
		doctorInfo = getApp().getDoctorInfo();

		// 图片选择器
		avatarPicker = new ImagePicker(this);
		// The casts select which of this activity's interfaces the picker uses: drawables come
		// back through onDrawable and the chosen file path through onText.
		avatarPicker.setCallback((DrawableCallback) this);
		avatarPicker.setResultListener((InputListener) this);
		avatarPicker.setImageType(PickerImageType.IMAGE_HEAD);
		avatarPicker.setFileNamePrefix(doctorId);

		// 读取职称信息
		loadTitles();

		bindDoctorInfo();
	}

	@Override
	protected void onResume() {
		// Runs on every return to this screen so that edits other screens make to the shared
		// DoctorInfo show up. An empty value leaves the old text in place.
		showGoodAt();
		showDescr();
		super.onResume();
	}

	void loadTitles() {
		try {
			// On IOException the stack trace is printed and titleList and titleNames keep their
			// previous values, which are null on the first load.
			String content = AppUtils.readString(getAssets().open(
					"doctortitle.json"));
			titleList = new DoctorTitleBeanTypes().parseList(content);
			List<String> names = new ArrayList<String>();
			for (DoctorTitleBean bean : titleList) {
				names.add(bean.name);
			}
			titleNames = names.toArray(new String[0]);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 绑定数据对象 */
	private void bindDoctorInfo() {
		String url = AppUtils.getDoctorAvatarUrl(doctorInfo);
		if (!TextUtils.isEmpty(url)) {
			url = AppUtils.toUploadUrl(url);
			Debugger.print(TAG, "头像路径:" + url, Log.INFO);

			// 360 is passed to RoundedBitmapDisplayer as the corner radius in pixels. Caching in
			// memory and on disk avoids reloading the avatar on every visit.
			int mHeight = 360;
			DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true)
					.displayer(new RoundedBitmapDisplayer(mHeight))
					.showImageOnFail(
							com.bm.kangyuanqzs.R.drawable.my_default_avatar2)
					.build();
			ImageLoader.getInstance().displayImage(
					url, avatarView, mOptions);
		}
		// Each field is written only when non-empty; otherwise the layout's default text remains.
		if (!TextUtils.isEmpty(doctorInfo.getDoctorname())) {
			nameView.setText(doctorInfo.getDoctorname());
		}
		if (!TextUtils.isEmpty(doctorInfo.getDeptname())) {
			deptView.setText(doctorInfo.getDeptname());
		}
		if (!TextUtils.isEmpty(doctorInfo.getTechnical())) {
			technicalView.setText(doctorInfo.getTechnical());
		}
		if (!TextUtils.isEmpty(doctorInfo.getHospitalname())) {
			hospitalView.setText(doctorInfo.getHospitalname());
		}
		// 设置性别
		if (!TextUtils.isEmpty(doctorInfo.getSex())) {
			String sex = doctorInfo.getSex();
			// Sex is stored as a code: "1" shows 男 and "0" shows 女. Any other code leaves the view
			// unchanged.
			if ("1".equals(sex)) {
				sexView.setText("男");
			}
			if ("0".equals(sex)) {
				sexView.setText("女");
			}
		}
	}

	/**
	 * 显示特长
	 * 
	 */
	public void showGoodAt() {
		String goodAt = doctorInfo.getGoodAt();
		if (!TextUtils.isEmpty(goodAt)) {
			goodAtView.setText(goodAt);
		}


	}

	/**
	 * 显示简介
	 * 
	 * 
	 */
	public void showDescr() {

		String descr = doctorInfo.getDescr();
		if (!TextUtils.isEmpty(descr)) {
			descrView.setText(descr);
		}
	}

	/**
	 * Searches by display name and returns the first match's value. Returns null when nothing
	 * matches or the titles were never loaded.
	 */
	private String findTitleValue(String key) {
		if (titleList != null) {
			for (DoctorTitleBean bean : titleList) {
				if (bean.name.equals(key)) {
					return bean.value;
				}
			}
		}
		return null;
	}

	/**
	 * The reverse of findTitleValue: maps a title value back to its display name, with the same
	 * null cases.
	 */
	private String findTitleName(String key) {
		if (titleList != null) {
			for (DoctorTitleBean bean : titleList) {
				if (bean.value.equals(key)) {
					return bean.name;
				}
			}
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.accountRow:// 我的账号
			launch(MyAccountActivity_.class);
			break;
		case R.id.goodAtRow:// 特长
			launch(GoodAtActivity_.class);
			break;
		case R.id.descrRow:// 简介
			launch(DocInfoActivity_.class);
			break;
		case R.id.avatarView:// 图标
			pickAvatar();
			break;
		case R.id.avatarRow:// 二维码
			QRCodeActivity.open(this);
			break;
		case R.id.sexRow:
			showSexDialog();
			break;
		case R.id.titleRow:
			showTitleDialog();
			break;
		case R.id.header_right_btn:
			saveInfo();
			break;
		}

	}

	/** 显示性别对话框 */
	private void showSexDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择性别");
		// The chosen index reaches onSexPicked through SexDialogListener.
		builder.setItems(R.array.sex_array, SexDialogListener.create(this));
		builder.setCancelable(true).show();
	}

	void onSexPicked(DialogInterface dialog, int which) {
		Resources res = getResources();
		// The index selects from the same sex_array resource the dialog shows, so the text matches
		// an entry exactly.
		String sex = res.getStringArray(R.array.sex_array)[which];
		sexView.setText(sex);

		// The view text is set first so that hasChanges compares the new pick. Because hasChanges
		// returns true when either sex or title differs from the cache, a pick equal to the cached
		// sex is still stored once the title has changed. If nothing differs, the map and the
		// button stay as they were.
		if (hasChanges()) {
			if ("男".equals(sex)) {
				updateParams.put("m_sex", "1");
			}
			if ("女".equals(sex)) {
				updateParams.put("m_sex", "0");
			}
			header.setFuncButtonDisabled(false, ReplaceMode.NOREPLACE);
		}

	}

	/** 显示职称对话框 */
	private void showTitleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择职称");
		builder.setItems(titleNames, TitleDialogListener.create(this));
		builder.setCancelable(true).show();
	}

	void onTitlePicked(DialogInterface dialog, int which) {
		// The index lines up with titleNames because the dialog was built from that array. The id
		// is then found by name; for example, picking the second entry sends its name as
		// m_technicalname and its value as m_technicalnameid.
		String title = titleNames[which];

		technicalView.setText(title);

		if (hasChanges()) {
			String value = findTitleValue(title);
			updateParams.put("m_technicalname", title);
			updateParams.put("m_technicalnameid", value);
			header.setFuncButtonDisabled(false, ReplaceMode.NOREPLACE);
		}

	}

	// =================================
	// 后台操作

	@Background
	protected void saveInfo() {
		// This method runs on a background thread, so UI changes are posted through showSaving and
		// the outcome goes to onSaveFinished on the UI thread.
		showSaving();
		// Sends all pending changes keyed by the cached record's id. An empty response counts as a
		// failure.
		String response = sessionManager
				.updateDoctor(doctorInfo.getId(), updateParams);

		boolean success = false;
		if (!TextUtils.isEmpty(response)) {
			ObjectResponseParser parser = new ObjectResponseParser();
			UniResult result = parser.parseUniResult(response);
			if (result == null) {
				onSaveFinished(false, updateParams);
				return;
			} else {
				// Only code 601 counts as success; for example, a parsed reply with code 500 falls
				// through with success still false.
				switch (result.code) {
				case 601:
					success = true;
					break;
				}
			}

		}
		onSaveFinished(success, updateParams);
	}

	@UiThread
	protected void showSaveFailure(String message) {
		showToast(message);
	}

	@UiThread
	protected void showSaving() {
		// Disabling the title and sex rows stops new picks from altering updateParams while the
		// request is using it.
		header.setFuncButtonDisabled(true, ReplaceMode.NOREPLACE);
		// 禁用按钮
		titleRow.setEnabled(false);
		sexRow.setEnabled(false);
		// 替换视图
		AppUtils.replaceView(header.getFuncButton(), progressBar, true);
	}

	/**
	 * params is the same map as updateParams; the cache is updated from the view text only for the
	 * keys that were sent, and the map is cleared after a success so the next save sends only new
	 * changes.
	 */
	@UiThread
	protected void onSaveFinished(boolean updated, Map<String, String> params) {
		// The rows are re-enabled on both outcomes.
		titleRow.setEnabled(true);
		sexRow.setEnabled(true);

		if (updated) {
			header.setFuncButtonDisabled(true, ReplaceMode.NOREPLACE);
			showToast("修改成功");

			// The view text is what was sent, so it becomes the new cached value, and later
			// hasChanges calls compare against it.
			if (params.containsKey("m_technicalname")) {
				doctorInfo.setTechnical(technicalView.getText().toString());
			}

			if (params.containsKey("m_sex")) {
				String sex = sexView.getText().toString();
				if ("女".equals(sex)) {
					doctorInfo.setSex("0");
				}
				if ("男".equals(sex)) {
					doctorInfo.setSex("1");
				}
			}
		} else {
			// On failure the button is re-enabled and updateParams keeps its entries, so pressing
			// save again resends them.
			header.setFuncButtonDisabled(false, ReplaceMode.NOREPLACE);
			showToast("修改失败");
		}

		// 切换为保存按钮
		AppUtils.replaceView(progressBar, header.getFuncButton(), false);

		// 清除参数
		if (updated) {
			params.clear();
		}
	}

	/** 判断相关字段是否有变化 */
	private boolean hasChanges() {
		// A field counts as changed when its view text is non-empty and differs from the cache.
		// The sex text is first turned into its code: for example, 女 with a cached "1" gives "0",
		// which differs from "1", so the result is changed. Text that is neither 男 nor 女 is
		// compared as it stands.
		String technicalName = technicalView.getText().toString();
		boolean changed = !TextUtils.isEmpty(technicalName)
				&& !technicalName.equals(doctorInfo.getTechnical());

		String sex = sexView.getText().toString();
		String sexCode = "男".equals(sex) ? "1" : "女".equals(sex) ? "0" : sex;
		changed = !TextUtils.isEmpty(sex) && !sexCode.equals(doctorInfo.getSex()) ? true
				: changed;

		return changed;
	}

	/** 编辑头像 */
	private void pickAvatar() {
		avatarPicker.showDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The picker sees every result first so it can handle the pick it started. The base class
		// still receives the result afterwards.
		avatarPicker.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Background
	protected void uploadAvatar(String name, String path) {
		// Runs in the background. The progress UI is posted first, and the upload reply is passed
		// to onAvatarUploaded on the UI thread.
		showUploadProgress();

		String result = FileUploader.uploadAvatar(name, path);
		onAvatarUploaded(result);
	}

	@Override
	public void onProgress(long current, long total) {
		System.out.println("progress:" + current + "/" + total);
		// Progress reports are forwarded to the UI thread. updateProgress acts only when
		// progressDialog exists.
		updateProgress(current, total);
	}

	@UiThread
	protected void updateProgress(long current, long total) {
		if (progressDialog != null) {
			// The maximum is set on every report, so the bar follows the latest total.
			progressDialog.setMax((int) total);
			progressDialog.setProgress((int) current);
		}
	}

	@UiThread
	protected void onAvatarUploaded(String response) {
		// 切换为保存按钮
		AppUtils.replaceView(progressBar, header.getFuncButton(), false);

		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// An empty response shows no toast at all. A reply with code 601 counts as success; any
		// other code, or a reply that cannot be parsed, shows the failure toast.
		if (!TextUtils.isEmpty(response)) {
			DoctorInfoTypes parser = new DoctorInfoTypes();
			UniResult result = parser.parseUniResult(response);
			if (result != null && 601 == result.code) {
				showToast("上传头像完成");
				List<DoctorInfo> items = result.getData();
				if (!AppUtils.isCollectionEmpty(items)) {
					AppUtils.logObject(doctorInfo);
					// Only the first returned record is used. The cached object is logged before
					// and after the copy so the two states can be compared.
					FieldCopier.copyFields(items.get(0), doctorInfo);
					AppUtils.logObject(doctorInfo);
				}
			} else {
				showToast("上传头像失败");
			}
		}
	}

	@UiThread
	protected void showUploadProgress() {
		// 替换视图
		AppUtils.replaceView(header.getFuncButton(), progressBar, true);
	}

	// ==============================================================
	// 图片选择结果回调

	@Override
	public void onImage(String path) {
	}

	@Override
	public void onVideo(String path) {
		showSaveFailure(path);
	}

	@Override
	public void onFile(String path) {
	}
	
	@Override
	public void onText(String path) {
		AppUtils.logObject(doctorInfo);
		// The picker delivers the saved avatar file path through onText, and the cached doctorid
		// becomes the upload's name.
		uploadAvatar(doctorInfo.getDoctorid(), path);
	}

	@Override
	public void onDrawable(Drawable drawable) {
		// Shows the picked image at once, before the upload finishes.
		avatarView.setImageDrawable(drawable);
	}

}
