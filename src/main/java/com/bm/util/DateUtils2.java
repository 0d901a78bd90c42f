/*
 * Converts between Date values and fixed-pattern text, looks up weekday names in string-array
 * resources, and turns millisecond durations into clock or voice-message text. Each pattern has
 * one shared static SimpleDateFormat built with the default locale, so output follows the device
 * locale and the default time zone. The Date formatters other than formatMillis return null for a
 * null date, and the two parsers print the ParseException and return null.
 */
package com.bm.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期/时间/时长/基础工具类
 */
public class DateUtils2
{
	/**
	 * 3,600,000 ms; with MINUTE_MILLIS (60,000) it lets the duration formatters remove whole hours
	 * and then whole minutes.
	 */
	private static final long HOUR_MILLIS = 60 * 60 * 1000;
	private static final long MINUTE_MILLIS = 60 * 1000;

	/** yyyy-MM-dd */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	private static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
	private static final SimpleDateFormat compactSecondFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
	/** yyyy-MM-dd HH:mm:ss */
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	private static final SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
	/** yyyy/MM/dd */
	private static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
	/** HH:mm */
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
	/** mm:ss */
	private static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

	/** HH:mm */
	private static final SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

	private static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

	private static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
	
	private static final SimpleDateFormat millisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
	
	/**
	 * 格式化时间
	 * 
	 * @param date
	 * @return
	 */
	public static String formatMonthDayTime(Date date)
	{
		return date == null ? null : monthDayTimeFormat.format(date);
	}
	/**
	 * 格式化分钟和秒
	 * 
	 * @param date
	 * @return
	 */
	public static String formatMinuteSecond(Date date)
	{
		return date == null ? null : minuteSecondFormat.format(date);
	}

	/**
	 * 格式化时间
	 * 
	 * @param date
	 * @return
	 */
	public static synchronized String formatTime(Date date)
	{
		return date == null ? null : shortTimeFormat.format(date);
	}

	/**
	 * 格式化日期
	 * 
	 * @param date
	 * @return
	 */
	public static String formatSlashDate(Date date)
	{
		return date == null ? null : slashDateFormat.format(date);
	}

	/**
	 * 格式化日期和时间
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDateTime(Date date)
	{
		return date == null ? null : dateTimeFormat.format(date);
	}

	/**
	 * 格式化日期和小时与分钟
	 * 
	 * @param date
	 * @return
	 */
	public static synchronized String formatDateMinute(Date date)
	{
		return date == null ? null : dateMinuteFormat.format(date);
	}

	/**
	 * 解析日期和时间
	 * 
	 * @param dateStr
	 * @return
	 */
	public static synchronized Date parseDateTime(String dateStr)
	{
		Date date = null;
		try
		{
			// Text that does not match yyyy-MM-dd HH:mm:ss makes parse throw; the trace is printed
			// and null comes back, so callers must check for null.
			date = dateTimeFormat.parse(dateStr);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 格式化日期
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDate(Date date)
	{
		return date == null ? null : dateFormat.format(date);
	}

	/**
	 * 解析日期
	 * 
	 * @param dateStr
	 * @return
	 */
	public static Date parseDate(String dateStr)
	{
		Date date = null;
		try
		{
			// Works like parseDateTime: on failure the trace is printed and null is returned.
			date = dateFormat.parse(dateStr);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 格式化日期
	 * 
	 * @param date
	 * @return
	 */
	public static String formatChineseDate(Date date)
	{
		return date == null ? null : chineseDateFormat.format(date);
	}

	/**
	 * 格式化压缩的时间（秒）
	 * 
	 * @param date
	 * @return yyyyMMddHHmmss
	 */
	public static String formatCompactSecond(Date date)
	{
		return date == null ? null : compactSecondFormat.format(date);
	}

	/**
	 * 格式化压缩的时间（秒）
	 * 
	 * @param date
	 * @return yyyyMMddHHmmss
	 */
	public static String formatCompactDateTime(Date date)
	{
		return date == null ? null : compactDateTimeFormat.format(date);
	}

	/**
	 * 格式化时间
	 * 
	 * @param date
	 * @return
	 */
	public static String formatClock(Date date)
	{
		return date == null ? null : timeFormat.format(date);
	}

	/**
	 * 获取星期几的名称
	 * 
	 * @param context
	 * @param date
	 * @return
	 */
	public static String getWeekdayName(Context context, Date date)
	{
		String weekday = null;
		if (date != null)
		{
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the resource array needs seven
			// entries with Sunday at index 0.
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			calendar.setTime(date);
			// 天是一星期中的第几天
			int day = calendar.get(Calendar.DAY_OF_WEEK);

			String[] weekdays = context.getResources().getStringArray(R.array.weekdays);
			if (weekdays != null)
			{
				weekday = weekdays[(day - 1)];
			}
		}
		return weekday;
	}

	/**
	 * 获取星期几的缩写名称
	 * 
	 * @param context
	 * @param date
	 * @return
	 */
	public static String getWeekdayShortName(Context context, Date date)
	{
		String weekday = null;
		if (date != null)
		{
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			calendar.setTime(date);
			// 天是一星期中的第几天
			int day = calendar.get(Calendar.DAY_OF_WEEK);

			// Uses the same indexing as getWeekdayName, so the short-name array needs the same
			// seven-entry, Sunday-first order.
			String[] weekdays = context.getResources().getStringArray(R.array.weekdays_short);
			if (weekdays != null)
			{
				weekday = weekdays[(day - 1)];
			}
		}
		return weekday;
	}

	/**
	 * 格式化时长
	 * 
	 * @param duration
	 * @return
	 */
	public static String formatDuration(long duration)
	{
		int hours = 0;
		int minutes = 0;
		// Example: 3,725,000 ms gives 1 hour, leaving 125,000, then 2 minutes, leaving 5,000, then
		// 5 seconds. The later int cast acts on the remainder, which for non-negative input is
		// under 60,000.
		if (duration >= HOUR_MILLIS)
		{
			hours = (int) (duration / HOUR_MILLIS);
			duration -= hours * HOUR_MILLIS;
		}

		if (duration >= MINUTE_MILLIS)
		{
			minutes = (int) (duration / MINUTE_MILLIS);
			duration -= minutes * MINUTE_MILLIS;
		}

		/** 得到秒数 */
		int second = (int) duration / 1000;

		StringBuffer sb = new StringBuffer();
		// Hours are written bare, such as "1:", or as "00:" when zero. Minutes and seconds go
		// through AppUtils.padLeft with width 2 and fill "0", and each is followed by a colon.
		sb.append(sb.length() == 0 && (hours == 0) ? "00:" : (hours + ":"));
		sb.append(sb.length() == 0 && (minutes == 0) ? "00:" : AppUtils.padLeft(("" + minutes), 2, "0") + ":");
		sb.append(sb.length() == 0 && (second == 0) ? "00:" : AppUtils.padLeft(("" + second), 2, "0") + ":");
		// Drops the colon that the seconds step appended last, so the text ends with the seconds.
		if (sb.length() > 0)
		{
			sb.delete(sb.length() - 1, sb.length());
		}
		return sb.toString();
	}

	/**
	 * 格式化语音时长
	 * 
	 * @param duration
	 * @return
	 */
	public static String formatVoiceDuration(long duration)
	{
		int minutes = 0;

		// Example: 500,000 ms gives 8 minutes with 20,000 left, so 20 seconds and 8'20". Under a
		// minute only seconds appear, so 5,000 gives 5" and 0 gives 0". Exactly 60,000 gives 1'0".
		if (duration >= MINUTE_MILLIS)
		{
			minutes = (int) (duration / MINUTE_MILLIS);
			duration -= minutes * MINUTE_MILLIS;
		}

		/** 得到秒数 */
		int second = (int) duration / 1000;

		StringBuffer sb = new StringBuffer();
		sb.append(sb.length() == 0 && (minutes == 0) ? "" : minutes + "'");
		sb.append(sb.length() == 0 && (second == 0) ? "0\"" : second + "\"");

		return sb.toString();
	}
	
	/**
	 * 格式化日期时间毫秒（年-月-日 时:分:秒.毫秒）.<br>
	 * eg：2015-04-13 11:11:51.026
	 * 
	 * @param date
	 * @return
	 */
	public static String formatMillis(Date date)
	{
		String dateTimeStr = null;
		try
		{
			// A failure during formatting is printed and null is returned, not thrown.
			dateTimeStr = millisFormat.format(date);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return dateTimeStr;
	}

	/**
	 * Prints the voice text for 500,000 ms, which the trace above gives as 8'20".
	 */
	public static void main(String[] args)
	{
		System.out.println("500sec:" + DateUtils2.formatVoiceDuration(500000));
	}
}
