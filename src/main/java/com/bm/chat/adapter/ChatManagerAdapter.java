/*
 * Gathers the SDK's chat-manager callbacks into one class whose methods all do nothing. A caller
 * can pass one object for sending, recording, progress and person-info results, and a subclass
 * overrides only the callbacks it needs.
 */
package com.bm.chat.adapter;

import com.bm.chat.listener.ChatManagerListener;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.PersonInfo;

public class ChatManagerAdapter implements ChatManagerListener{
	@Override
	public void onRecordingAmplitude(double arg0) {
		
	}

	@Override
	public void onSetPersonInfoComplete(ECError arg0, int arg1) {
		
	}

	@Override
	public void onRecordingTimeOut(long arg0) {
		
	}

	@Override
	public void onSendMessageComplete(ECError arg0, ECMessage arg1) {
		
	}

	@Override
	public void onSendRealTimeMessageComplete(ECError arg0, ECMessage arg1) {
		
	}

	@Override
	public void onGetPersonInfoComplete(ECError arg0, PersonInfo arg1) {
		
	}

	@Override
	public void onProgress(String arg0, int arg1, int arg2) {
		
	}

	@Override
	public void onRecordingComplete() {
		
	}


	
}
