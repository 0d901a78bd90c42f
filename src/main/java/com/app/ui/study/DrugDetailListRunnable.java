package com.app.ui.study;

import java.util.List;

/**
 * Captures the list reference rather than a copy, along with the load-more flag, and passes both
 * to invokeSuperShowPage when run.
 */
class DrugDetailListRunnable implements Runnable {

	private final DrugDetailActivity_ activity;
	private final List items;
	private final boolean loadMoreAction;

	DrugDetailListRunnable(DrugDetailActivity_ activity, List items, boolean loadMoreAction) {
		this.activity = activity;
		this.items = items;
		this.loadMoreAction = loadMoreAction;
	}

	@Override
	public void run() {
		DrugDetailActivity_.invokeSuperShowPage(activity, this.items, this.loadMoreAction);
	}
}
