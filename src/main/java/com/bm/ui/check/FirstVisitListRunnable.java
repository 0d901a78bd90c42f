/*
 * Runnable that, when run, passes its stored list together with its activity to
 * FirstCheckActivity_.access$5500.
 */
package com.bm.ui.check;

import java.util.List;

class FirstVisitListRunnable implements Runnable {

	final FirstCheckActivity_ activity;
	final List items;

	FirstVisitListRunnable(FirstCheckActivity_ ctrl, List list) {
		activity = ctrl;
		items = list;
	}

	@Override
	public void run() {
		FirstCheckActivity_.access$5500(activity, items);
	}

}
