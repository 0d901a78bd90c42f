/*
 * Rebuilds the second wheel each time the minute wheel changes. It narrows the list to seconds at
 * or after the selected date's second only when day, hour and minute all match it.
 */
package com.bm.ui.components;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class SecondChangeListener implements OnWheelChangedListener {

	final WheelDatePicker owner;

	SecondChangeListener(WheelDatePicker wheelDatePicker) {
		this.owner = wheelDatePicker;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		List<Integer> seconds = new ArrayList<Integer>();
		owner.isMinuteSelected = owner.isCurrentMinute();
		// isTodaySelected and isHourSelected were set by the day and hour listeners earlier in the
		// cascade. For example, with 14:35:20 selected and all three matching, the list is 20..59.
		if (owner.isTodaySelected && owner.isHourSelected
				&& owner.isMinuteSelected) {
			seconds.addAll(owner.buildRange(
					owner.getCalendarField(Calendar.SECOND, owner.selectedDate),
					60));
		} else {
			seconds.addAll(owner.buildRange(0, 60));
		}

		owner.refreshSeconds(seconds, owner.isTodaySelected
				&& owner.isHourSelected && owner.isMinuteSelected);
	}

}
