package com.app.ui.study;

/**
 * Holds the activity until run, then calls DrugDetailActivityNew_.initPresenter on it.
 */
class DrugDetailLoadRunnable implements Runnable {

	private final DrugDetailActivityNew_ activity;

	DrugDetailLoadRunnable(DrugDetailActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DrugDetailActivityNew_.initPresenter(activity);
	}
}
