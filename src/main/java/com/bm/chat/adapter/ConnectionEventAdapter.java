/*
 * Logs each SDK device connection event and changes no state. Every callback sends the same text
 * to Debugger.print at INFO level and to Debugger.writeLog.
 */
package com.bm.chat.adapter;

import android.util.Log;

import com.bm.common.Debugger;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;

/**
 * 连接回调函数
 */
public class ConnectionEventAdapter implements ECDevice.OnECDeviceConnectListener {

	private  static final String TAG = "ConnectionEventAdapter";

	@Override
	public void onConnect() {
		Debugger.print(TAG, "onConnect---------", Log.INFO);
		Debugger.writeLog("onConnect---------");
	}

	@Override
	public void onConnectState(ECDevice.ECConnectState state, ECError error) {
		// The state and error are joined by string concatenation, so a null error appears as the
		// text null.
		Debugger.print(TAG, "onConnectState:" + state + "  err:" + error,  Log.INFO);
		Debugger.writeLog("onConnectState:" + state + "  err:" + error);
	}

	@Override
	public void onDisconnect(ECError error) {
		Debugger.print(TAG, "onDisconnect:" + error,  Log.INFO);
		Debugger.writeLog("onDisconnect:" + error);
	}

}
