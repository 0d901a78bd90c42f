/*
 * Stateless Rx filter that keeps a CogUniResult only when PagedListLoader.hasItems returns true
 * for it. It holds no state, so one shared instance is enough.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.CogUniResult;

import rx.functions.Func1;

final class ResultPredicate implements Func1<CogUniResult, Boolean> {

	private static final ResultPredicate instance = new ResultPredicate();
	
	private ResultPredicate() {
		// Empty constructor
	}

	public static Func1<CogUniResult, Boolean> getInstance() {
		return instance;
	}
	
	@Override
	public Boolean call(CogUniResult t) {
		return PagedListLoader.hasItems(t);
	}
}
