package com.app.ui.study;

/**
 * Holds the activity until run, then calls DrugDetailActivity_.invokeSuperInitJoinPoints on it.
 */
class DrugDetailRefreshRunnable implements Runnable {

	private final DrugDetailActivity_ activity;

	DrugDetailRefreshRunnable(DrugDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DrugDetailActivity_.invokeSuperInitJoinPoints(activity);
	}
}
