/*
 * Runs a paged message lookup keyed by the title of a ModelItemListView, which is held as the
 * inherited model. loadPages derives the page from the view's page size and queries
 * getMessageDetail with the title and that page. It then keeps results that carry an item list,
 * converts their items and shows the first such list flat, with no nested row. SearchViewFinisher
 * calls onRetry when the stream ends.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.ContentRepository;
import com.bm.api.model.CircleEntry;
import com.bm.api.service.MessageApi;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.MessageModel;
import com.bm.presentation.model.convert.ShopConverter;
import com.bm.presentation.list.ModelItemListView;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class SearchPresenter extends BasePresenter {

	@Bean(ContentRepository.class)
	protected MessageApi repository;
	
	@Bean(ShopConverter.class)
	protected Mapper<CircleEntry, MessageModel> converter;

	@Override
	protected void onModelChanged(Object view) {
		resetView((ModelItemListView) view);
	}
	
	protected void resetView(ModelItemListView view) {
		((ModelItemListView) model).showLoading();
		((ModelItemListView) model).hideLoading();
	}
	
	public void loadPages(boolean loadMore) {

		Page page = Observable.just(((ModelItemListView) model).getPageSize())
				.map(SearchPageCountMapper.create(loadMore))
				.map(SearchPageBuilder.getInstance())
				.toBlocking()
				.firstOrDefault(new Page());

		// The filter lets extractItems skip its own null checks. firstOrDefault takes only the
		// first surviving list, or emits an empty list if the source completes without one.
		Observable<List<MessageModel>> obs = repository.getMessageDetail(((ModelItemListView) model).getTitle(), page)
				.filter(SearchResultPredicate.getInstance())
				.map(SearchItemsExtractor.getInstance())
				.map(SearchListConverter.create(converter))
				.firstOrDefault(new ArrayList<MessageModel>());
		
		Observable<List<MessageModel>> results = AppUtils.applyIoSchedulers(obs);
		results.doOnTerminate(SearchViewFinisher.create((ModelItemListView) model))
		.subscribe(SearchListDisplayer.create(this, loadMore), SearchErrorPrinter.getInstance());
	}

	/**
	 * With loadMore and pageSize 30, ceil(3.0) gives 3, so page 4. Without loadMore the
	 * result is always 1.
	 */
	static Integer computePageCount(boolean loadMore, Integer pageSize) {
		int start = 1;
		if (loadMore) {
			start = (int) Math.ceil(pageSize / 10.0) + 1;
		}
		
		return start;
	}

	static Page buildPage(Integer i) {
		return new Page(i, 10);
	}

	/**
	 * No entry is nested here, so the empty-state flag turns true at 10 or more items, for example
	 * a full page of 10.
	 */
	final void showResults(boolean append, List results) {
		((ModelItemListView) model).setItems(results, append);
		((ModelItemListView) model).emptyState().set((results.size() >= 10));
	}

	/**
	 * An empty but non-null item list still passes, so an empty page reaches showResults and is
	 * set on the view.
	 */
	static Boolean hasItems(CogUniResult result) {
		return (result != null && result.items != null);
	}

	static List extractItems(CogUniResult result) {
		return result.items;
	}
}
