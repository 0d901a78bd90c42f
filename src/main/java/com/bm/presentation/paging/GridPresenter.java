/*
 * Loads one page of system messages into a LoadingListView, which is held as the inherited model
 * and cast on every use. loadPages derives a page number from the view's page size and fetches
 * that page through repository. collectResults then shapes the converted items into grid entries.
 * showResults hands the entries to the view, and GridViewFinisher calls onRetry when the stream
 * ends. The Grid* classes are the Rx steps that call back into this class.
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
import com.bm.presentation.list.LoadingListView;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class GridPresenter extends BasePresenter {

	@Bean(ContentRepository.class)
	protected MessageApi repository;
	
	@Bean(ShopConverter.class)
	protected Mapper<CircleEntry, MessageModel> converter;

	@Override
	protected void onModelChanged(Object view) {
		resetView((LoadingListView) view);
	}
	
	protected void resetView(LoadingListView view) {
		((LoadingListView) model).showLoading();
		((LoadingListView) model).hideLoading();
	}
	
	public void loadPages(boolean append) {

		// toBlocking builds the Page synchronously before the request starts; an empty Page is the
		// fallback only if the chain emits nothing.
		Page page = Observable.just(((LoadingListView) model).getPageSize())
				.map(GridPageCountMapper.create(append))
				.map(GridPageBuilder.getInstance())
				.toBlocking()
				.firstOrDefault(new Page());

		Observable<List<Object>> results =
				AppUtils.applyIoSchedulers(
						repository.getSystemMessages(page)
						.map(GridResultCollector.create(this))
						);
		
		// onRetry runs on both completion and error. On error only the stack trace is printed, so
		// the view's items stay as they were.
		results.doOnTerminate(GridViewFinisher.create((LoadingListView) model))
		.subscribe(GridListDisplayer.create(this, append), GridErrorPrinter.getInstance());
	}

	/**
	 * With loadMore and pageSize 19, ceil(1.9) gives 2, so page 3. Without
	 * loadMore the result is always 1.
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
	 * The empty-state flag turns true only at 11 or more entries. For example, 14 converted items
	 * give one row plus 10 singles, which is 11 entries and true; 13 items give 10 entries and
	 * false.
	 */
	final void showResults(boolean append, List results) {
		((LoadingListView) model).setItems(results, append);
		((LoadingListView) model).emptyState().set(((results.size() - 1) >= 10));
	}

	/**
	 * Returns an empty list for a null result, for null or empty items, and also for fewer than
	 * four converted items, since only sizes of 4 and above are placed. For example, 7 items give
	 * a 4-item row plus 3 singles.
	 */
	List<Object> collectResults(CogUniResult<CircleEntry> result) {
		List<Object> grid = new ArrayList<Object>();

		if (result != null) {
			if (!AppUtils.isCollectionEmpty(result.items)) {
				List<MessageModel> data = converter.mapList(result.items);
				// The first four items form a single grid row, the rest follow one by one
				if (data.size() == 4) {
					grid.add(data);
				}
				else if (data.size() > 4) {
					grid.add(data.subList(0, 4));
					grid.addAll(data.subList(4, data.size()));
				}
			}
		}

		return grid;
	}
}
