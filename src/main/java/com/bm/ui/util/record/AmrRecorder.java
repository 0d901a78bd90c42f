/*
 * AMR voice recorder built on the AbstractVoiceRecorderView hooks. startRecorder builds a VOICE
 * ECMessage addressed to the id from setTo and lets ECDevice's chat manager record into the given
 * file. Both stop and cancel end that recording. The constructor registers an AmrRecorderListener
 * with ChatEventManager. It receives the SDK callbacks and shares filePath, endTime, cancelled2
 * and amplitude with this class. Sending is deferred: scheduleFileSend does nothing, and the
 * listener calls sendRecording once the recording completes.
 */
package com.bm.ui.util.record;

import android.content.Context;

import com.app.BaseApplication;
import com.bm.common.Debugger;
import com.bm.chat.events.ChatEventManager;
import com.bm.chat.listener.ChatManagerListener;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;

/**
 * <p>Description:amr媒体实现类</p>
 */
public class AmrRecorder extends AbstractVoiceRecorderView {

	protected static final long MIN_DURATION = 1000;
	private final static AmrRecorder instance = new AmrRecorder();
	/**
	 * Set on cancel and cleared on stop; the listener reads it on completion to drop cancelled
	 * recordings.
	 */
	static boolean cancelled2 = false;
	/**
	 * Latest level from the SDK callback, read whenever getMaxAmplitude is polled.
	 */
	static long amplitude = 0;
	String filePath;
	long endTime;

	private String to;
	/**
	 * Field initializers run before the constructor body, so this listener exists when it is
	 * registered.
	 */
	private ChatManagerListener listener2 = new AmrRecorderListener(this);

	private AmrRecorder() {
		ChatEventManager.addListener(listener2);
	}

	public static AmrRecorder getInstance(Context ctx) {
		initContext(ctx);
		return instance;
	}

	@Override
	protected void cancelRecording() {
		cancelled2 = true;
		ECDevice.getECChatManager().stopVoiceRecording(
				ChatEventManager.getInstance());
		super.cancelRecording();
	}

	@Override
	protected void stopRecorder() {
		this.endTime = System.currentTimeMillis();
		cancelled2 = false;
		ECDevice.getECChatManager().stopVoiceRecording(
				ChatEventManager.getInstance());
	}

	@Override
	protected void startRecorder(String filePath) throws Exception {
		if (canSend()) {
			this.filePath = filePath;
			ECMessage msg = ECMessage.createECMessage(ECMessage.Type.VOICE);
			msg.setForm(BaseApplication.getInstance().getCurrentUserId());
			// The same id is used as recipient and session, so setTo must be called before
			// recording starts.
			msg.setTo(to);
			msg.setSessionId(to);
			msg.setDirection(ECMessage.Direction.SEND);
			msg.setUserData("ext=amr");
			msg.setMsgTime(System.currentTimeMillis());
			ECVoiceMessageBody body = new ECVoiceMessageBody(new File(filePath),
					0);
			msg.setBody(body);
			ECDevice.getECChatManager().startVoiceRecording(msg,
					ChatEventManager.getInstance());
		}
	}

	private boolean canSend() {
		return true;
	}

	@Override
	protected long getMaxAmplitude() {
		return amplitude;
	}

	@Override
	protected String getFileSuffix() {
		return ".amr";
	}

	protected boolean getRecordView() {
		// A recording of MIN_DURATION (1000 ms) or less is rejected: for 800 ms the toast is
		// posted and false is returned.
		if (calcDuration(recordStartTime) > MIN_DURATION) {
			return true;
		}

		handler.post(new RecordTooShortTask(this));
		return false;
	}

	@Override
	protected void scheduleFileSend(File file) {
		// 录音完成后由回调通过sendRecording发送
	}

	void sendRecording(File file) {
		super.scheduleFileSend(file);
	}

	@Override
	protected boolean isAmrFormat() {
		return true;
	}

	public void setTo(String to) {
		this.to = to;
	}

	@Override
	protected long calcDuration(long startTime) {
		Debugger.verbose("startTime:" + startTime + "  endTime:" + endTime);
		long duration = endTime - startTime;
		// Negative spans clamp to zero, for example when endTime is still 0 from a fresh instance.
		return duration >= 0 ? duration : 0;
	}
}
