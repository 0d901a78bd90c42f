/*
 * Runs once, after being posted to the day wheel. It registers the three cascade listeners on the
 * day, hour and minute wheels, then calls refreshDays to fill every wheel.
 */
package com.bm.ui.components;

class WheelInitTask implements Runnable {
	
	final WheelDatePicker owner;

	WheelInitTask(WheelDatePicker wheelDatePicker) {
		this.owner = wheelDatePicker;
	}

	@Override
	public void run() {
		owner.dayWheel.addChangingListener(owner.dayChangedListener);
		owner.hourWheel.addChangingListener(owner.hourChangedListener);

		owner.minuteWheel.addChangingListener(owner.minuteChangedListener);

		owner.refreshDays();
		
	}

}
