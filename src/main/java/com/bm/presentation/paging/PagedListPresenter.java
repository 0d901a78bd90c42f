/*
 * Loads sent messages into an EmptyStateListView, which is held as the inherited model and cast on
 * every use. loadPages derives a page from the view's page size and runs two repository requests
 * together: a fixed page 1 of 4 items, and the computed page. mergeResults joins the two results,
 * showResults hands the joined list to the view, and PagedViewFinisher calls onRetry when the
 * stream ends.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.ContentRepository;
import com.bm.api.model.CircleStats;
import com.bm.api.service.MessageApi;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.FormModel;
import com.bm.presentation.model.convert.ProductConverter;
import com.bm.presentation.list.EmptyStateListView;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class PagedListPresenter extends BasePresenter {

	@Bean(ContentRepository.class)
	protected MessageApi repository;
	
	@Bean(ProductConverter.class)
	protected Mapper<CircleStats, FormModel> converter;

	@Override
	protected void onModelChanged(Object view) {
		resetView((EmptyStateListView) view);
	}
	
	protected void resetView(EmptyStateListView view) {
		((EmptyStateListView) model).showLoading();
		((EmptyStateListView) model).hideLoading();
	}
	
	/**
	 * Loads the first page, or the next one when loadMore is set.
	 */
	public void loadPages(boolean loadMore) {

		Page page = Observable.just(((EmptyStateListView) model).getPageSize())
				.map(PageCountMapper.create(loadMore))
				.map(PageBuilder.getInstance())
				.toBlocking()
				.firstOrDefault(new Page());

		// zip waits for one result from each request and pairs them, in that order. If either
		// request fails, the merge does not run and only PageErrorPrinter sees the error. The
		// first request asks for page 1 of 4 items whatever loadMore is.
		Observable<List<Object>> results =
				AppUtils.applyIoSchedulers(
						Observable.zip(repository.getSentMessages("2", new Page(1, 4)),
								repository.getSentMessages("-1", page),
								ResultMerger.create(this)
								)
						);

		// Finally, display the data
		results.doOnTerminate(PagedViewFinisher.create((EmptyStateListView) model))
		.subscribe(PagedListDisplayer.create(this, loadMore), PageErrorPrinter.getInstance());
	}

	/**
	 * Returns 1 for a first load. For loadMore, pageSize 25 gives ceil(2.5) = 3 and page 4.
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
	 * The empty-state flag turns true only at 11 or more entries. The nested first list counts as
	 * one entry, so a 4-item first list plus 10 items gives 11 entries and true.
	 */
	void showResults(boolean append, List results) {
		((EmptyStateListView) model).setItems(results, append);
		((EmptyStateListView) model).emptyState().set(((results.size() - 1) >= 10));
	}

	/**
	 * Null results and null or empty item lists are skipped independently, so either half may be
	 * absent. The first result's converted items go in as a single nested entry, while the
	 * second's are added one by one.
	 */
	List<Object> mergeResults(CogUniResult<CircleStats> trending, CogUniResult<CircleStats> popular) {
		List<Object> grid = new ArrayList<Object>();

		if (trending != null) {
			if (!AppUtils.isCollectionEmpty(trending.items)) {
				grid.add(converter.mapList(trending.items));
			}
		}
		if (popular != null) {
			if (!AppUtils.isCollectionEmpty(popular.items)) {
				grid.addAll(converter.mapList(popular.items));
			}
		}

		return grid;
	}
}
