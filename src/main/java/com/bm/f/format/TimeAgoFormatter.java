/*
 * Turns "yyyy-MM-dd HH:mm:ss" strings within a day of now into whole hours or minutes plus a
 * localized suffix, or into a "just now" label. Anything else is returned as given. getInstance
 * stores the first Context and loads the three labels once, so format always runs after the labels
 * exist, since the instance is only reachable through getInstance.
 */
package com.bm.f.format;

import com.app.R;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 一天以内的时间格式化为“几小时前/几分钟前/刚刚”，其余原样返回
 */
public class TimeAgoFormatter implements Formatter<Object> {

	private static Context context = null;

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;

	private static final long HOUR_MILLIS = 60 * 60 * 1000;

	private static final long MINUTE_MILLIS = 60 * 1000;

	private static String hourSuffix = null;

	private static String minuteSuffix = null;

	private static String justNow = null;

	private static TimeAgoFormatter INSTANCE = new TimeAgoFormatter();

	private TimeAgoFormatter() {
	}

	public static TimeAgoFormatter getInstance(Context ctx) {
		if (context == null) {
			context = ctx;
		}
		loadStrings();
		return INSTANCE;
	}

	private static void loadStrings() {
		if (hourSuffix == null) {
			hourSuffix = context.getString(R.string.time_hour_suffix);
		}
		if (minuteSuffix == null) {
			minuteSuffix = context.getString(R.string.time_minute_suffix);
		}
		if (justNow == null) {
			justNow = context.getString(R.string.time_just_now);
		}
	}

	@Override
	public Object format(Object param) {
		Date dateVal = null;
		try {
			dateVal = dateFormat.parse(param.toString());
		} catch (Exception e) {
			// Unparseable input falls back to the epoch, and so does null, whose toString throws
			// inside the try. That distance exceeds a day, so the original value is returned.
			dateVal = new Date(0);
		}

		Object obj = param;
		long duration = Math.abs(new Date().getTime() - dateVal.getTime());
		if (duration <= DAY_MILLIS) {
			if (duration > HOUR_MILLIS) {
				// Division truncates: 3 h 30 min (12600000 ms) gives 3, while exactly one hour is
				// not above HOUR_MILLIS and yields 60 minutes.
				obj = ((int) duration / HOUR_MILLIS) + hourSuffix;
			} else {
				if (duration > MINUTE_MILLIS) {
					obj = ((int) duration / MINUTE_MILLIS) + minuteSuffix;
				} else {
					obj = justNow;
				}
			}
		}
		return obj;
	}

}
