package com.app.ui.study;

/**
 * Holds the activity until run, then calls DrugDetailActivityNew_.updateViews on it.
 */
class DrugDetailUpdateRunnable implements Runnable {

	private final DrugDetailActivityNew_ activity;

	DrugDetailUpdateRunnable(DrugDetailActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DrugDetailActivityNew_.updateViews(activity);
	}
}
