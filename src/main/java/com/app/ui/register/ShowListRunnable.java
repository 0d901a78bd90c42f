/*
 * When run, passes the captured activity, list view and raw doctor list to
 * RegFourActivity_.invokeSuperShowDoctorList.
 */
package com.app.ui.register;

import android.widget.ListView;

import java.util.List;

class ShowListRunnable implements Runnable {
	final RegFourActivity_ activity;
	final ListView listView;
	final List doctors;

	ShowListRunnable(RegFourActivity_ regFourActivity_, ListView listView, List doctors) {
		activity = regFourActivity_;
		this.listView = listView;
		this.doctors = doctors;
	}

	@Override
	public void run() {
		RegFourActivity_.invokeSuperShowDoctorList(activity, listView, doctors);
	}
}
