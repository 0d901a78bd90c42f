/*
 * Bottom popup with day, hour, minute and second wheels for picking a date-time no earlier than
 * selectedDate. The day wheel lists 100 dates starting at selectedDate. Each wheel change cascades
 * through the hour, minute and second listeners. Each listener narrows the next wheel to values at
 * or after selectedDate's while every earlier wheel still matches it, using flags shared on this
 * class. WheelInitTask, posted to the day wheel, registers the listeners and runs the first fill.
 * handleClick builds the result as a DateItem on the view's tag.
 */
package com.bm.ui.components;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.app.R;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class WheelDatePicker extends BasePopupWindow {

	/**
	 * Number of consecutive days offered, with selectedDate as the first.
	 */
	private static final int DAY_COUNT = 100;
	private View contentView2;
	private ListWheelAdapter<String> dayAdapter;
	private ListWheelAdapter<Integer> hourAdapter;
	private ListWheelAdapter<Integer> minuteAdapter;
	private ListWheelAdapter<Integer> secondAdapter;
	WheelView dayWheel;
	WheelView hourWheel;
	WheelView minuteWheel;

	private WheelView secondWheel;

	/**
	 * Lower bound for every wheel and the first entry of the day list, so "today selected" means
	 * the first day item is chosen.
	 */
	Date selectedDate;

	/**
	 * These flags are written by the listeners in cascade order, and each later listener reads the
	 * earlier ones.
	 */
	boolean isTodaySelected = false;

	boolean isHourSelected = false;
	boolean isMinuteSelected = false;

	/**
	 * Each listener fills the wheel below its own: the day listener fills hours, the hour listener
	 * fills minutes and the minute listener fills seconds.
	 */
	OnWheelChangedListener dayChangedListener = new HourChangeListener(this);
	OnWheelChangedListener hourChangedListener = new MinuteChangeListener(this);;
	OnWheelChangedListener minuteChangedListener = new SecondChangeListener(this);;

	public WheelDatePicker(Context context) {
		super(context);
	}

	@Override
	protected void initContent(LayoutInflater inflater, ViewGroup contentView) {

		// Defaults to now so the wheels have a bound before any setSelectedDate call.
		selectedDate = new Date(System.currentTimeMillis());

		contentView2 = inflater.inflate(R.layout.view_wheel_date_picker,
				contentView);

		dayWheel = (WheelView) contentView2.findViewById(R.id.wheel_day);
		hourWheel = (WheelView) contentView2.findViewById(R.id.wheel_hour);
		minuteWheel = (WheelView) contentView2.findViewById(R.id.wheel_minute);
		secondWheel = (WheelView) contentView2.findViewById(R.id.wheel_second);

		dayWheel.setVisibleItems(3);
		hourWheel.setVisibleItems(3);
		minuteWheel.setVisibleItems(3);
		secondWheel.setVisibleItems(3);

		dayAdapter = new ListWheelAdapter<String>(this, context);
		hourAdapter = new ListWheelAdapter<Integer>(this, context);
		minuteAdapter = new ListWheelAdapter<Integer>(this, context);
		secondAdapter = new ListWheelAdapter<Integer>(this, context);

		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		update();

		// Posting defers listener registration and the first refreshDays until the view's message
		// queue runs the task.
		dayWheel.post(new WheelInitTask(this));
	}

	public WheelDatePicker useAnimation() {
		this.setAnimationStyle(R.style.PopupBottom);

		return this;
	}

	public WheelDatePicker setTextColor(int color) {
		dayAdapter.setTextColor(color);
		hourAdapter.setTextColor(color);
		minuteAdapter.setTextColor(color);
		secondAdapter.setTextColor(color);
		return this;
	}

	public WheelDatePicker setTextSize(int textSize) {
		dayAdapter.setTextSize(textSize);
		hourAdapter.setTextSize(textSize);
		minuteAdapter.setTextSize(textSize);
		secondAdapter.setTextSize(textSize);
		return this;
	}

	public WheelDatePicker setSelectedDate(Date selectedDate) {
		if (selectedDate != null) {
			this.selectedDate = selectedDate;
			// Calls the day listener directly, so the whole cascade reruns even before
			// WheelInitTask has registered listeners.
			refreshDays();
		}

		return this;
	}

	int getCalendarField(int field, Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(field);
	}

	final boolean isToday() {
		// Compares the chosen day's text with selectedDate formatted the same way, so only the
		// first item matches. A null or empty item gives false.
		String date = dayAdapter.getItem(dayWheel.getCurrentItem());
		String today = DateUtils2.formatDate(selectedDate);

		return !AppUtils.isEmptyOrNull(date) && date.equals(today) ? true : false;
	}

	final boolean isCurrentMinute() {
		// The Integer from getItem is unboxed for the comparison, so the minute wheel must hold an
		// item at its current index.
		return getCalendarField(Calendar.MINUTE, selectedDate) == minuteAdapter
				.getItem(minuteWheel.getCurrentItem()) ? true : false;
	}

	final boolean isCurrentHour() {
		return getCalendarField(Calendar.HOUR_OF_DAY, selectedDate) == hourAdapter
				.getItem(hourWheel.getCurrentItem()) ? true : false;
	}

	/*
	 * build the list for days, starting at the selected date
	 */
	private List<String> buildDays() {
		List<String> result = new ArrayList<String>();

		Calendar c = Calendar.getInstance();

		for (int i = 0; i < DAY_COUNT; i++) {

			// Resetting to selectedDate on each pass and adding i days avoids drift. Calendar
			// rolls month and year, so i = 2 from a year's last day gives the next year's second
			// day.
			c.setTime(selectedDate);
			c.add(Calendar.DAY_OF_YEAR, i);

			result.add(DateUtils2.formatDate(c.getTime()));
		}

		return result;
	}

	/**
	 * The start i is inclusive and size is an exclusive end, not a count. buildRange(14, 24)
	 * yields 14..23, and a start at or past the end yields an empty list.
	 */
	List<Integer> buildRange(int i, int size) {
		List<Integer> result = new ArrayList<Integer>();
		for (; i < size; i++) {
			result.add(i);
		}
		return result;
	}

	final void refreshDays() {
		dayAdapter.setItems(buildDays());
		dayWheel.setViewAdapter(dayAdapter);

		// The old and new values of 0 are placeholders; the listeners ignore both and read the
		// wheels and flags instead.
		dayChangedListener.onChanged(dayWheel, 0, 0);
	}

	void refreshHours(List<Integer> hours, boolean resetCurrent) {
		hourAdapter.setItems(hours);
		hourWheel.setViewAdapter(hourAdapter);
		// When the list starts at the bound, the wheel jumps to index 0 so it shows the earliest
		// allowed value. Otherwise the old index is kept: index 3 on 14..23 (hour 17) becomes hour
		// 3 on 0..23.
		if (resetCurrent) {
			hourWheel.setCurrentItem(0);
		}
		hourChangedListener.onChanged(hourWheel, 0, 0);
	}

	final void refreshMinutes(List<Integer> minutes, boolean resetCurrent) {
		minuteAdapter.setItems(minutes);
		minuteWheel.setViewAdapter(minuteAdapter);
		if (resetCurrent) {
			minuteWheel.setCurrentItem(0);
		}
		minuteChangedListener.onChanged(minuteWheel, 0, 0);
	}

	/**
	 * Last step of the cascade, so it calls no further listener.
	 */
	final void refreshSeconds(List<Integer> seconds, boolean resetCurrent) {
		secondAdapter.setItems(seconds);
		secondWheel.setViewAdapter(secondAdapter);
		if (resetCurrent) {
			secondWheel.setCurrentItem(0);
		}
	}

	@Override
	protected boolean handleClick(View v) {

		// The day text is parsed back to a Date, then hour, minute and second are set from the
		// wheels; finer fields stay as parsed.
		Date day = DateUtils2.parseDate(dayAdapter.getItem(dayWheel
				.getCurrentItem()));

		if (day != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(day);
			c.set(Calendar.HOUR_OF_DAY, hourAdapter.getItem(hourWheel
					.getCurrentItem()));
			c.set(Calendar.MINUTE, minuteAdapter.getItem(minuteWheel
					.getCurrentItem()));
			c.set(Calendar.SECOND, secondAdapter.getItem(secondWheel
					.getCurrentItem()));

			// The result goes on the clicked view's tag as formatted text plus a millisecond
			// timestamp, ready for whatever handles the click.
			v.setTag(new DateItem(this, DateUtils2.formatDateTime(c.getTime()), c
					.getTimeInMillis()));
		}
		// Returns false in both cases; when parsing fails the tag is left untouched.
		return false;
	}

}
