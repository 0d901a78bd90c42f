/*
 * Handles sliding and release on the record panel while recording. An upward slide of more than 60
 * raw pixels arms cancellation, and release then either cancels or finishes the recording before
 * the panel state is reset.
 */
package com.bm.ui.util.record;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.app.R;
import com.bm.common.Debugger;

class RecordTouchListener implements View.OnTouchListener {
	final AbstractVoiceRecorderView owner;

	RecordTouchListener(AbstractVoiceRecorderView owner) {
		this.owner = owner;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) { 

		int action = event.getAction();
		Debugger.verbose("group ontouch action:" + action);

		switch (action) {

		case MotionEvent.ACTION_MOVE:
			if (owner.recording) {
				Debugger.verbose("ACTION_MOVE 功能操作");
				// e.g. pressing at Y 800 and moving to 730 gives -70, which cancels; moving to 760
				// gives -40, which does not.
				owner.moveDistance = event.getRawY()
						- owner.downY;
				System.out.println("distance:" + owner.moveDistance);
				// 上滑超过阈值时取消录音
				if (owner.moveDistance < -60.0f) {
					// hintText is null until the popup views exist, so the hint update is skipped
					// until then.
					if( owner.hintText!=null )
					{
						owner.hintText.setText(R.string.voice_release_cancel);
						owner.cancelHintView.setVisibility(View.VISIBLE);
						owner.volumeLevelIcon.setVisibility(View.GONE);
					}
					owner.cancelled = true;
				} else {
					if( owner.hintText!=null )
					{
						owner.hintText.setText(R.string.voice_up_cancel);
						owner.cancelHintView.setVisibility(View.GONE);
						owner.volumeLevelIcon.setVisibility(View.VISIBLE);
					}
					owner.cancelled = false;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (owner.recording) {
				Debugger.verbose("ACTION_UP 停止录制");
				owner.micButton.setPressed(false);
				if (owner.cancelled) {
					owner.cancelRecording();
				} else {
					owner.finishRecording(owner.recordFile);
				}
				owner.updateViewState();
			}
			break;
		}
		// Always consumes the event, so the panel keeps receiving the gesture.
		return true;
	}
	
}
