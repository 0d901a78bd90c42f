package com.app.ui.study;

/**
 * Holds the activity until run, then calls its superShowEmptyView.
 */
class DrugDetailUpdateRunnable implements Runnable {

	private final DrugDetailActivityNew_ activity;

	DrugDetailUpdateRunnable(DrugDetailActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.superShowEmptyView();
	}
}
