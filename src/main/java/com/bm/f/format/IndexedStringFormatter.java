/*
 * Maps an integer index to an entry of the sex_labels string array, shared through a singleton.
 * The first non-null Context is kept, while the array is reloaded on every getInstance call.
 */
package com.bm.f.format;

import com.app.R;

import android.content.Context;

/**
 * 按下标取字符串数组资源中的值
 */
public class IndexedStringFormatter implements Formatter<Integer> {

	private static Context context = null;

	private static String values[] = null;

	private static IndexedStringFormatter INSTANCE = new IndexedStringFormatter();

	private IndexedStringFormatter() {
	}

	public static IndexedStringFormatter getInstance(Context ctx) {
		if (context == null) {
			context = ctx;
		}
		loadValues();
		return INSTANCE;
	}

	private static void loadValues() {
		values = context.getResources().getStringArray(R.array.sex_labels);
	}

	@Override
	public Object format(Integer param) {
		// An index at or past the array length returns null; with two labels, 1 gives the second
		// and 2 gives null.
		if (values != null && values.length > param.intValue()) {
			return values[param.intValue()];
		}
		return null;
	}
}
