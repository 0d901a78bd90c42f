/*
 * Rx success callback that captures the SearchPresenter and the loadMore flag at creation. It
 * passes each converted list to showResults, where the flag goes to the view's setItems and the
 * list size sets the view's empty state.
 */
package com.bm.presentation.paging;

import com.bm.presentation.model.MessageModel;

import java.util.List;

import rx.functions.Action1;

final class SearchListDisplayer implements Action1<List<MessageModel>> {

	private final SearchPresenter presenter;
	private final boolean loadMore;
	
	private SearchListDisplayer(SearchPresenter presenter, boolean loadMore) {
		this.presenter = presenter;
		this.loadMore = loadMore;
	}

	public static Action1<List<MessageModel>> create(SearchPresenter presenter, boolean loadMore) {
		return new SearchListDisplayer(presenter, loadMore);
	}
	
	@Override
	public void call(List<MessageModel> t) {
		presenter.showResults(loadMore, t);
	}
}
