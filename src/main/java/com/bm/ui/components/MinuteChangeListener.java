/*
 * Rebuilds the minute wheel each time the hour wheel changes. Minutes start at the selected date's
 * minute only when both the day and the hour match it; otherwise they run from 0 to 59.
 */
package com.bm.ui.components;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class MinuteChangeListener implements OnWheelChangedListener {

	final WheelDatePicker owner;

	MinuteChangeListener(WheelDatePicker wheelDatePicker) {
		this.owner =wheelDatePicker;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		List<Integer> minutes = new ArrayList<Integer>();
		owner.isHourSelected = owner.isCurrentHour();
		// For example, with a selected time of 14:35, choosing that day and hour 14 gives 35..59.
		if (owner.isTodaySelected && owner.isHourSelected) {
			minutes.addAll(owner.buildRange(
					owner.getCalendarField(Calendar.MINUTE,
							owner.selectedDate), 60));
		} else {
			minutes.addAll(owner.buildRange(0, 60));
		}

		owner.refreshMinutes(minutes, owner.isTodaySelected
				&& owner.isHourSelected);

	}

}
