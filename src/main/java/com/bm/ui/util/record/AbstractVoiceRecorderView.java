/*
 * Drives hold-to-talk voice recording through a panel with a mic button and volume bar, plus a
 * popup with level icons and cancel hints. Pressing the mic starts the subclass recorder, a
 * RecordProgressTask that polls amplitude and elapsed time, and the popup. RecordTouchListener on
 * the panel then turns a slide or release into cancelling or finishing. Finishing stops the
 * recorder, closes the popup and, 500 ms later, hands a RecordFile to the DialogCallback. Context,
 * inflater, handler and panel are static and shared, so initContext must run before any view is
 * built.
 */
package com.bm.ui.util.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.R;
import com.bm.callback.DialogCallback;
import com.bm.callback.ViewCallback;
import com.bm.common.Debugger;
import com.bm.ui.components.SymmetricBarDrawable;
import com.bm.util.AppUtils;
import com.bm.util.AsyncTaskExecutor;

import java.io.File;

/**
 * 音频录制弹框视图
 * 
 */
public abstract class AbstractVoiceRecorderView implements View.OnTouchListener {

	/**
	 * Upward slide in raw pixels that marks a cancel; RecordTouchListener compares against the
	 * same -60 value.
	 */
	private static final float slideCancelThreshold = -60.0f;

	/**
	 * Seven bounds form six bands, one for each icon in volumeIcons; see updateVolume.
	 */
	private static final int[] volumeThresholds = { 0, 20, 30, 45, 60, 85, 100 };
	private static final int[] volumeIcons = { R.drawable.icon_volume_0,
			R.drawable.icon_volume_1, R.drawable.icon_volume_2,
			R.drawable.icon_volume_3, R.drawable.icon_volume_4,
			R.drawable.icon_volume_5 };

	static protected LayoutInflater inflater;

	static protected Context context;

	/**
	 * Bound to the looper of the thread that loads the class; the delayed send and reset tasks run
	 * there.
	 */
	static protected Handler handler = new Handler();

	/**
	 * Set when recording starts; RecordProgressTask subtracts it from the current time to get the
	 * elapsed milliseconds.
	 */
	protected long recordStartTime;

	/**
	 * 录制的音频文件
	 */
	File recordFile;

	/**
	 * 录制音频时振幅动画
	 */
	SymmetricBarDrawable volumeDrawable;

	/**
	 * 录制音频时振幅显示图
	 */
	ImageView volumeLevelIcon;

	/**
	 * 录音提示文字
	 */
	TextView hintText;

	ImageView micButton;

	private TextView tipText;

	private ImageView volumeBar;

	/**
	 * 是否正在录音
	 */
	boolean recording = false;

	/**
	 * 取消录音的提示视图，手指滑动
	 */
	View cancelHintView;

	private PopupWindow popupWindow;

	private ViewCallback listener;

	protected DialogCallback callback;

	private View warningView;

	private View idleView;

	private View recordingView;

	/**
	 * Static, so every instance shares one panel, which is replaced whenever it already has a
	 * parent.
	 */
	private static View recordView;

	private View.OnTouchListener groupTouchListener = new RecordTouchListener(this);

	/**
	 * Raw screen Y at ACTION_DOWN; moveDistance is the current raw Y minus this value, so a
	 * negative result means the finger moved up.
	 */
	float downY = 0.0f;

	long lastTouchTime = 0;

	float moveDistance = 0.0f;

	/**
	 * 是否取消
	 */
	boolean cancelled = false;

	public void setListener(ViewCallback listener) {
		this.listener = listener;
	}

	public void showView() {
		View view = getRecordView();
		if (listener != null) {
			listener.onView(view);
		}
	}

	/**
	 * 初始化，每次使用此静态实例时，必须调用此方法
	 */
	public static void initContext(Context context) {
		// Only the first context is kept; later calls with another context leave both context and
		// inflater unchanged.
		if (AbstractVoiceRecorderView.context == null) {
			AbstractVoiceRecorderView.context = context;
		}
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
	}
	
	/**
	 * A View can have only one parent, so a panel already attached elsewhere is replaced by a new
	 * one; createRecordView also builds a fresh popup.
	 */
	private View getRecordView()
	{
		// 视图已有父视图时重新创建
		if( recordView==null || recordView.getParent()!=null )
		{
			recordView = createRecordView();
			bindViews(recordView);
		}
		return recordView;
	}

	/**
	 * 当触摸语音按钮时，录制语音
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (!AppUtils.isSdCardMounted()) {
			AppUtils.showToast(context, R.string.error_no_sdcard);
		} else if (AppUtils.getAvailableStorageMb() < 10) {// 至少10M的空间
			AppUtils.showToast(context, R.string.error_no_store_space);
		} else {
			// 连续点录制按钮时
			if (System.currentTimeMillis() - lastTouchTime <= 300) {
				// Refreshing the time here extends the quiet window: taps 200 ms apart keep being
				// ignored, since each comes within 300 ms of the one before.
				lastTouchTime = System.currentTimeMillis();
				return false;
			}
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				micButton.setPressed(true);
				downY = event.getRawY();
				Debugger.verbose("ACTION_DOWN 开始录制");
				if (!recording) {
					// 开始录制
					startRecording();
					// Runs after startRecording so it sees the final recording flag, which
					// startRecording clears when the recorder throws.
					updateViewState();
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	@SuppressLint("InflateParams")
	private View createRecordView() {
		initPopupViews();
		// initPopupViews runs first, so the popup fields exist before the panel is bound.
		return inflater.inflate(R.layout.view_pop_record, null);
	}

	private void bindViews(View parent) {
		micButton = (ImageView) parent.findViewById(R.id.btn_sound_message);
		tipText = (TextView) parent.findViewById(R.id.tv_tip_record);
		volumeBar = (ImageView) parent.findViewById(R.id.iv_volume_bar);
		volumeDrawable = new SymmetricBarDrawable();
		setupVolumeDrawable(volumeDrawable);
		volumeBar.setBackgroundDrawable(volumeDrawable);
		micButton.setOnTouchListener(this);
		parent.setOnTouchListener(groupTouchListener);
	}

	/**
	 * 设置音量图示样式
	 */
	protected void setupVolumeDrawable(SymmetricBarDrawable recordingDrawable) {
		recordingDrawable.setBackColor(Color.DKGRAY);
		recordingDrawable.setForeColor(Color.YELLOW);
		recordingDrawable.setMaxAmplitude(Short.MAX_VALUE);
		recordingDrawable.setText("");
	}

	public void setCallback(DialogCallback callback) {
		this.callback = callback;
	}

	/**
	 * 完成录制
	 */
	void finishRecording(File file) {
		Debugger.verbose("停止录音");
		// 停止录制
		recording = false;
		try {
			// recording was cleared first so RecordProgressTask's loop ends; if stopping throws,
			// the exception is printed and neither dismissal nor delivery happens.
			stopRecorder();
			dismissPopup();
			scheduleFileSend(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void scheduleFileSend(File file) {
		// Delivery runs 500 ms later on the shared handler, after the recorder has been stopped.
		handler.postDelayed(new DelayedSendTask(this, file), 500L);
	}

	/**
	 * 取消录制
	 */
	protected void cancelRecording() {
		recording = false;
		dismissPopup();
	}

	/**
	 * 开始语音录制
	 */
	private void startRecording() {
		recording = true;
		recordStartTime = System.currentTimeMillis();
		recordFile = AppUtils.getCachedFile(getFileSuffix(), isAmrFormat());
		if (recordFile == null) {
			AppUtils.showToast(context, "创建音频文件失败,请检查SD卡");
		} else {
			Debugger.verbose("开始录音");
			try {
				startRecorder(recordFile.getPath());
				// 启动新线程刷新音频录制时间和音量提示
				AsyncTaskExecutor.executeTask(new RecordProgressTask(this), new Void[0]);
				DisplayMetrics metrics = context.getResources()
						.getDisplayMetrics();
				showPopup(AppUtils.pxToDp(context, metrics.heightPixels));
			} catch (Exception e) {
				e.printStackTrace();
				recording = false;
			}
		}
	}

	/**
	 * 开始录制时更新视图状态
	 */
	final void updateViewState() {
		if (recording) {
			tipText.setVisibility(View.GONE);
			volumeBar.setVisibility(View.VISIBLE);
		} else {
			tipText.setVisibility(View.VISIBLE);
			volumeBar.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 显示录音动画
	 */
	public void showPopup(int deviceHeightDp) {

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Converts 180 dp to pixels, e.g. at densityDpi 320 this gives round(180*320/160) = 360
		// px.
		int popupHeight = Math.round(180 * ((float) metrics.densityDpi) / 160f);
		int extraPadding = dpToPx(context, 50);
		// Centers the popup vertically and moves it 50 dp lower, e.g. a 960 dp screen at 320 dpi
		// gives (1920 - 360) / 2 + 100 = 880 px from the top.
		int popupYOffset = ((dpToPx(context, deviceHeightDp) - popupHeight) / 2) + extraPadding;
		if (popupWindow == null) {
			initPopupViews();
		}
		recordingView.setVisibility(View.VISIBLE);
		warningView.setVisibility(View.GONE);
		idleView.setVisibility(View.GONE);
		volumeLevelIcon.setVisibility(View.VISIBLE);
		volumeLevelIcon.setBackgroundResource(volumeIcons[0]);
		cancelHintView.setVisibility(View.GONE);

		// Anchored on the shared panel, so getRecordView must have run before this is called.
		popupWindow.showAtLocation(recordView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, popupYOffset);
	}

	@SuppressLint("InflateParams")
	private void initPopupViews() {
		View popupView = inflater.inflate(R.layout.view_pop_record_window, null);
		popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		volumeLevelIcon = (ImageView) popupWindow.getContentView()
				.findViewById(R.id.mic_image);
		cancelHintView = popupWindow.getContentView().findViewById(
				R.id.ll_cancel_hint);
		hintText = (TextView) popupWindow.getContentView().findViewById(
				R.id.recording_hint);
		recordingView = popupWindow.getContentView().findViewById(
				R.id.layout_count_down);
		idleView = popupWindow.getContentView().findViewById(
				R.id.recording_container);
		warningView = popupWindow.getContentView().findViewById(
				R.id.layout_warning_hint);
	}

	private static int dpToPx(Context ctx, float dp) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		// Uses the display's densityDpi, e.g. 50 dp at 320 dpi gives round(50*320/160) = 100 px.
		return Math.round((dp * metrics.densityDpi) / 160f);
	}

	/**
	 * 关闭popup录制窗口
	 */
	public synchronized void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			idleView.setVisibility(View.VISIBLE);
			volumeLevelIcon.setVisibility(View.VISIBLE);
			cancelHintView.setVisibility(View.GONE);
			recordingView.setVisibility(View.GONE);
			warningView.setVisibility(View.GONE);
			hintText.setText(R.string.voice_up_cancel);
		}

		// ResetTouchTask re-enables the mic button 100 ms later, which also undoes the disable
		// done by showWarning.
		handler.postDelayed(new ResetTouchTask(this), 100L);
	}

	public synchronized void showWarning() {
		micButton.setEnabled(false);
		if (popupWindow != null) {
			warningView.setVisibility(View.VISIBLE);
			recordingView.setVisibility(View.GONE);
			idleView.setVisibility(View.GONE);
			popupWindow.update();
		}
	}

	public void updateVolume(double volume) {
		if (recordingView != null) {
			idleView.setVisibility(View.VISIBLE);
			recordingView.setVisibility(View.GONE);
			warningView.setVisibility(View.GONE);
			// Picks the band where thresholds[i] <= volume < thresholds[i+1], e.g. 50 falls
			// between 45 and 60 and selects icon 3. Values below 0, or from 100 up, match no band
			// and keep the current icon.
			for (int i = 0; i < volumeThresholds.length - 1; i++) {
				if (volume >= volumeThresholds[i]
						&& volume < volumeThresholds[i + 1]) {
					volumeLevelIcon.setBackgroundResource(volumeIcons[i]);
					break;
				}
			}
		}
	}

	protected abstract void stopRecorder();

	/**
	 * May throw; startRecording then prints the exception and clears the recording flag.
	 */
	protected abstract void startRecorder(String path) throws Exception;

	protected abstract long getMaxAmplitude();

	protected abstract String getFileSuffix();

	protected abstract boolean isAmrFormat();

	protected abstract long calcDuration(long recordStartTime);

}
