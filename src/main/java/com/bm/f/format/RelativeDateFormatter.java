/*
 * Formats a date-time string by its distance from now, in either direction. Beyond
 * RECENT_THRESHOLD_MILLIS it shows a date only, beyond a day a month-day-time, and otherwise a
 * time. A null input gives an empty string.
 */
package com.bm.f.format;

import android.content.Context;

import com.bm.util.DateUtils2;

import java.util.Date;

/**
 * 相对时间格式化
 */
public class RelativeDateFormatter implements Formatter<String> {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;

    private static final long RECENT_THRESHOLD_MILLIS = 1471228928L;

    private static Context context = null;

    private static RelativeDateFormatter INSTANCE = new RelativeDateFormatter();

    private RelativeDateFormatter() {
    }

    public static RelativeDateFormatter getInstance(Context ctx) {
        if (context == null) {
            context = ctx;
        }
        return INSTANCE;
    }

    @Override
    public Object format(String param) {
        if (param == null) {
            return "";
        }

        Date dateVal = null;
        try {
            dateVal = DateUtils2.parseDateTime(param.toString());
        } catch (Exception e) {
            // An unparseable string falls back to the epoch, whose distance from now is far past
            // the threshold, so it renders as a plain date.
            dateVal = new Date(0);
        }

        Object obj;
        long duration = Math.abs(System.currentTimeMillis() - dateVal.getTime());
        if (duration > RECENT_THRESHOLD_MILLIS) {
            obj = DateUtils2.formatDate(dateVal);
        } else {
            // Example: a value two days old gives 172800000 ms, which is above DAY_MILLIS but
            // below the threshold, so month, day and time are shown.
            if (duration > DAY_MILLIS) {
                obj = DateUtils2.formatMonthDayTime(dateVal);
            } else {
                obj = DateUtils2.formatTime(dateVal);
            }
        }
        return obj;
    }

}
