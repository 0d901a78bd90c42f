package com.app.ui.setting;

import java.util.Calendar;
import java.util.Date;

import com.bm.ui.util.TimePickerCallback;

/**
 * Turns a picked time into a fixed 15-minute slot on the captured date, starting on the whole minute.
 */
class AppointmentTimeSetListener extends TimePickerCallback {
	final PhoneAppointmentSettingActivity activity;
	final Calendar calendar;
	final String week;

	AppointmentTimeSetListener(PhoneAppointmentSettingActivity activity, Calendar calendar, String week) {
		this.activity = activity;
		this.calendar = calendar;
		this.week = week;
	}

	@Override
	public void onTimeSelected(int hour, int minute) {
		this.calendar.set(Calendar.HOUR_OF_DAY, hour);
		this.calendar.set(Calendar.MINUTE, minute);
		this.calendar.set(Calendar.SECOND, 0);
		Date start = this.calendar.getTime();
		// For example, a start of 09:50 gives an end of 10:05. The shared calendar is changed in
		// place.
		this.calendar.add(Calendar.MINUTE, 15);
		Date end = this.calendar.getTime();
		this.activity.saveTimepart(this.week, start, end);
	}
}
