/*
 * Translates request status codes to descriptions and back, using a list parsed once from the
 * status_code.json asset into static fields. Later getInstance calls return the same instance
 * without reloading, and both lookups return the first match in list order.
 */
package com.bm.data.entity.ui;

import android.content.Context;

import com.bm.util.AppUtils;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.List;

/**
 * <br>功能：请求返回码
 */
public class StatusCode {

	private static StatusCode instance = new StatusCode();
	private static Context mContext;
	private static List<Code> mCodes;

	private StatusCode() {
	}

	class Code {
		public String desc;
		public int code;
	}

	public static StatusCode getInstance(Context context) {
		// A null context leaves mContext null, so the next call tries to load again.
		if (mContext == null) {
			mContext = context;
			init();
		}
		return instance;
	}

	private static void init() {
		if (mContext != null) {
			InputStream input = null;
			try {
				input = mContext.getAssets().open("status_code.json");
				String json = AppUtils.readString(input);
				// A failed read or parse is only printed, which leaves mCodes null, so getDesc
				// returns null and getCode returns -1.
				mCodes = AppUtils.getGson().fromJson(
						json,
						new TypeToken<List<Code>>() {
						}.getType());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public String getDesc(int code) {
		String desc = null;
		if (mCodes != null)
			for (Code c : mCodes)
				if (c.code == code) {
					desc = c.desc;
					break;
				}

		return desc;
	}

	public int getCode(String desc) {
		int code = -1;
		if (mCodes != null)
			for (Code c : mCodes)
				if (c.desc.equals(desc)) {
					code = c.code;
					break;
				}

		return code;
	}
}
