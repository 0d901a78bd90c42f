package com.app.ui.study;

/**
 * Holds the activity until run, then calls its superHideEmptyView.
 */
class DrugDetailLoadRunnable implements Runnable {

	private final DrugDetailActivityNew_ activity;

	DrugDetailLoadRunnable(DrugDetailActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.superHideEmptyView();
	}
}
