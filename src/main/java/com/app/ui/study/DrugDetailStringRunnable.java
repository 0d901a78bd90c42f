package com.app.ui.study;

/**
 * Captures drugId at construction and passes it to DrugDetailActivity_.invokeSuperShowError when run.
 */
class DrugDetailStringRunnable implements Runnable {

	private final DrugDetailActivity_ activity;
	private final String drugId;

	DrugDetailStringRunnable(DrugDetailActivity_ activity, String drugId) {
		this.activity = activity;
		this.drugId = drugId;
	}

	@Override
	public void run() {
		DrugDetailActivity_.invokeSuperShowError(activity, this.drugId);
	}
}
