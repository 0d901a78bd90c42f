/*
 * Rx map step for GridPresenter.loadPages. It holds the presenter and passes each repository
 * result to collectResults, so the presenter's converter at call time shapes the grid entries.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.CogUniResult;
import com.bm.api.model.CircleEntry;

import java.util.List;

import rx.functions.Func1;

final class GridResultCollector implements Func1<CogUniResult<CircleEntry>, List<Object>> {

	private final GridPresenter presenter;
	
	private GridResultCollector(GridPresenter presenter) {
		this.presenter = presenter;
	}

	public static Func1<CogUniResult<CircleEntry>, List<Object>> create(GridPresenter presenter) {
		return new GridResultCollector(presenter);
	}
	
	@Override
	public List<Object> call(CogUniResult<CircleEntry> t) {
		return presenter.collectResults(t);
	}
}
