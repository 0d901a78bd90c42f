/*
 * Runnable that holds a string and a list and, when run, passes them in that order with its
 * activity to FirstCheckActivity_.access$4700.
 */
package com.bm.ui.check;

import java.util.List;

class FirstVisitUpdateRunnable implements Runnable {

	final FirstCheckActivity_ activity;
	final String title;
	final List items;

	FirstVisitUpdateRunnable(FirstCheckActivity_ ctrl, String url, List url2) {
		activity = ctrl;
		title = url;
		items = url2;
	}

	@Override
	public void run() {
		FirstCheckActivity_.access$4700(activity, title, items);
	}

}
