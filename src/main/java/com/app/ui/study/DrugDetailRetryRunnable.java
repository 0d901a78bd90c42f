package com.app.ui.study;

/**
 * Holds the activity until run, then calls DrugDetailActivity_.invokeSuperShowLoading on it.
 */
class DrugDetailRetryRunnable implements Runnable {

	private final DrugDetailActivity_ activity;

	DrugDetailRetryRunnable(DrugDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DrugDetailActivity_.invokeSuperShowLoading(activity);
	}
}
