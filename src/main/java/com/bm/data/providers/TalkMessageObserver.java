/*
 * Reloads the whole message list for one conversation on every content change and posts it to a
 * Handler. Because the same Handler is passed to ContentObserver, onChange runs on that Handler's
 * thread. The list arrives in a message whose what is WHAT_MESSAGE, stored under DATA_KEY.
 */
package com.bm.data.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.bm.data.LocalDataManager;
import com.bm.data.entity.TalkMessage;

import java.util.ArrayList;
import java.util.List;

public class TalkMessageObserver extends ContentObserver {

	public static final int WHAT_MESSAGE = 0x100;
	public static final String DATA_KEY = "data";

	private LocalDataManager dataManager;
	private Handler handler;
	private SharedPreferences preferences;
	private String talkId, userPhone;

	public TalkMessageObserver(Context context, Handler handler, String talkId) {
		super(handler);

		this.talkId = talkId;
		this.handler = handler;

		dataManager = LocalDataManager.getInstance(context);
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Read once here, so later changes to the stored phone are not seen by this observer.
		userPhone = preferences.getString("USERPHONE", null);

	}

	@Override
	public void onChange(boolean selfChange) {

		System.out.println("onChange");

		// With a null or empty talk id nothing is loaded or sent.
		if (!TextUtils.isEmpty(talkId)) {

			List<TalkMessage> messages = dataManager.listAllMessage(talkId, userPhone);

			Message msg = handler.obtainMessage();
			msg.what = WHAT_MESSAGE;
			Bundle data = new Bundle();

			// The cast requires listAllMessage to return an ArrayList so it can be stored as a
			// Serializable.
			data.putSerializable(DATA_KEY, (ArrayList<TalkMessage>) messages);

			msg.setData(data);
			msg.sendToTarget();
		}

		super.onChange(selfChange);
	}
}
