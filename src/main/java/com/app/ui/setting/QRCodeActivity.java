/*
 * Screen that shows the current doctor's profile lines and QR code image. The image is shown at
 * once from a path cached in preferences, and then an Rx chain built from the small Func and
 * Action classes fetches the code for the user id. The chain keeps a non-null response, parses it
 * to a map, takes its "qrscene" value, drops null, turns the value into a string and, if it
 * differs from the cached path, caches and displays it. The static helpers are the steps those
 * classes call, and a bottom share popup dims the window until it is dismissed.
 */
package com.app.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.R;
import com.app.ui.BaseActivity;
import com.bm.ui.components.SharePopupWindow;
import com.bm.common.Debugger;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.typetoken.MapResponseParser;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.Observable;
import rx.functions.Actions;

@EActivity(R.layout.activity_qr_code)
public class QRCodeActivity extends BaseActivity implements PopupWindow.OnDismissListener{

	@ViewById protected ImageView qrImage;
	@ViewById protected TextView hospitalText;
	@ViewById protected TextView deptText;
	@ViewById protected TextView nameText;
	@ViewById protected TextView titleText;
	/**
	 * Bottom share popup; showQrDialog replaces any popup that is open, and onDismiss undims the
	 * window.
	 */
	private SharePopupWindow progressDialog;
	private static final String qrSceneKey = "qrscene"; 

	public static void open(Context context) {
		Intent intent = new Intent(context, QRCodeActivity_.class);
		context.startActivity(intent);
	}

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle(R.string.title_fuct_qr);
		header.hideRightButton();
		// The profile lines come from the doctor info held locally; only the QR image is fetched.
		String id = getApp().getCurrentUserId();
		DoctorInfo info = getApp().getDoctorInfo();
		showDoctorInfo(info);
		loadQrCode(id);
	}
	
	private void showDoctorInfo(DoctorInfo info) {
		// With no doctor info the text views keep their layout text, and null fields show as
		// empty.
		if(info != null) {
			nameText.setText(AppUtils.emptyIfNull(info.getDoctorname()));
			deptText.setText(AppUtils.emptyIfNull(info.getDeptname()));
			titleText.setText(AppUtils.emptyIfNull(info.getTechnical()));
			hospitalText.setText(AppUtils.emptyIfNull(info.getHospitalname()));
		}
	}

	/**
	 * Called for the header back button, also through QRCodeClickListener, and closes the screen.
	 */
	@Click(R.id.header_back_btn)
	protected void onBackClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		}
	}
	
	/**
	 * Dismisses a popup still on screen before showing a new one at the bottom, then dims the
	 * window; the dismiss listener undims it when the popup closes.
	 */
	private void showQrDialog() {
		if(this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
		this.progressDialog = new SharePopupWindow(this);
		this.progressDialog.showAtBottom();
		this.progressDialog.setOnDismissListener(this);
		AppUtils.dimWindow(this);
	}
	
	/**
	 * Only a null response is rejected, so an empty string passes on to parsing.
	 */
	static Boolean isNonEmpty(String qrJson) {
		return qrJson != null;
	}
	
	/**
	 * Returns whatever MapResponseParser produces from the JSON, cast to Map.
	 */
	static Map parseJson(String json) {
		return (Map) new MapResponseParser().parseObject(json, true);
	}
	
	/**
	 * Reads the "qrscene" entry, which is the remote image path; a missing key gives null, which
	 * the next filter drops.
	 */
	static Object getQrSceneValue(Map map) {
		return map.get("qrscene");
	}
	
	static Boolean isNotNullObject(Object qrScene) {
		return qrScene != null;
	}
	
	/**
	 * Concatenating with an empty string gives the value's text form; nulls are filtered out
	 * before this step.
	 */
	static String toStringValue(Object qrPath) {
		return qrPath+"";
	}

	/**
	 * Runs as the chain's success action with the path that was cached when loading began. Only a
	 * changed path is saved and displayed, so an unchanged path leaves the shown image alone; a
	 * null cached path always counts as changed.
	 */
	void checkQrPath(String cachedPath, String id, String newPath) {
		Debugger.verbose(String.format("本地二维码路径:%s, 远程二维码路径:%s", cachedPath, newPath));
		if(!newPath.equals(cachedPath)) {
			saveCachedPath(id, newPath);
			Debugger.verbose("本地路径和远程路径不同,重新加载二维码");
			displayQr(newPath);
		}
	}

	private void displayQr(String path) {
		// Displays through the shared ImageLoader and caches the image in memory and on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(path, qrImage, options);
	}
	
	/**
	 * The value is stored as "id:path". For example, "42:/qr/a.png" with id 42 gives "/qr/a.png".
	 * A value not starting with "id:" yields null.
	 */
	private String getCachedPath(String id) {
		String path = this.preferences.getString("qr_code_url", null);
		// A single preference entry holds the path for one user, so another user's id prefix gives
		// null and that user's image is not shown.
		if(path != null && path.startsWith(id + ":")) {
			 return path.substring((id + ":").length());
		}
		return null;
	}

	private void saveCachedPath(String id, String path) {
		// Saving is skipped when the path or id has no text, which keeps the previous entry.
		if(AppUtils.hasText(path) && AppUtils.hasText(id)) {
			this.preferences.edit().putString("qr_code_url", id + ":" + path).commit();
		}
	}

	@Override
	public void onDismiss() {
		AppUtils.undimWindow(this);
	}

	private void loadQrCode(String id) {
		// Without a user id nothing is shown or fetched.
		if(AppUtils.isEmptyOrNull(id)) {
			Debugger.verbose("用户id为空，无法根据空的id获取二维码");
		}else {
			final String cachedPath = getCachedPath(id);
			// The cached image is shown right away; the fetch below still runs to check whether
			// the path has changed.
			if(AppUtils.hasText(cachedPath)) {
				Debugger.verbose("本地存在路径:" + cachedPath);
				displayQr(cachedPath);
			} 
			Observable<String> idObservable = Observable.just(id);
			// Errors anywhere in the chain go to the empty action, so a failed fetch leaves the
			// cached image, or none, in place.
			AppUtils.applyIoSchedulers(
					idObservable.map(QrServiceCallFunc.create(this.sessionManager))
					.filter(NonNullStringFilter.getInstance())
					.map(JsonToMapFunc.getInstance())
					.map(QrSceneFunc.getInstance())
					.filter(NonNullObjectFilter.getInstance())
					.map(ToStringFunc.getInstance()))
					.subscribe(CachePathAction.create(this, cachedPath, id), Actions.empty());
		}
	}
}
