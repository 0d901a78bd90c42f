/*
 * Rx zip function for PagedListPresenter.loadPages. It passes the fixed request's result first and
 * the paged result second to the presenter's mergeResults. That order decides which result becomes
 * the nested first entry of the merged list.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.CogUniResult;
import com.bm.api.model.CircleStats;

import java.util.List;

import rx.functions.Func2;

final class ResultMerger implements Func2<CogUniResult<CircleStats>, CogUniResult<CircleStats>, List<Object>> {

	private final PagedListPresenter presenter;
	
	private ResultMerger(PagedListPresenter presenter) {
		this.presenter = presenter;
	}

	public static Func2<CogUniResult<CircleStats>, CogUniResult<CircleStats>, List<Object>> create(PagedListPresenter presenter) {
		return new ResultMerger(presenter);
	}
	
	@Override
	public List<Object> call(CogUniResult<CircleStats> t1, CogUniResult<CircleStats> t2) {
		return presenter.mergeResults(t1, t2);
	}
}
