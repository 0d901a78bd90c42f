/*
 * Rebuilds the hour wheel each time the day wheel changes. If the chosen day equals the picker's
 * selected date, hours start at that date's hour; otherwise they run from 0. It then hands the
 * list to refreshHours, which carries on down to the minutes.
 */
package com.bm.ui.components;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class HourChangeListener implements OnWheelChangedListener {

	final WheelDatePicker owner;

	HourChangeListener(WheelDatePicker wheelDatePicker) {
		this.owner = wheelDatePicker;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		List<Integer> hours = new ArrayList<Integer>();
		// Stored on the owner because MinuteChangeListener and SecondChangeListener read this flag
		// later in the cascade.
		owner.isTodaySelected = owner.isToday();

		if (owner.isTodaySelected) {
			// For example, a selected hour of 14 gives 14..23, ten items.
			hours.addAll(owner.buildRange(
					owner.getCalendarField(Calendar.HOUR_OF_DAY,
							owner.selectedDate), 24));
		} else {
			hours.addAll(owner.buildRange(0, 24));
		}

		owner.refreshHours(hours, owner.isTodaySelected);
	}

}
