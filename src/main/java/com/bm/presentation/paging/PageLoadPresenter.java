/*
 * Loads one page of CircleStats for the current RefreshableListView, keyed by the view's title,
 * and shows them mapped to FormModel. loadPage builds a Page synchronously, queries the
 * repository, maps the first non-empty item list and passes it to showItems. It then calls onRetry
 * on the view once the stream ends either way; errors are only printed.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.ContentRepository;
import com.bm.api.service.MessageApi;
import com.bm.api.model.CircleStats;
import com.bm.presentation.model.FormModel;
import com.bm.presentation.model.convert.ProductConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.list.RefreshableListView;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class PageLoadPresenter extends BasePresenter {
  
  /**
   * Used for both the requested page size and the full-page check in showItems.
   */
  private static final int PAGE_SIZE = 10;

  @Bean(ContentRepository.class)
  protected MessageApi repository;
   
  @Bean(ProductConverter.class)
  protected Mapper<CircleStats, FormModel> model3;

  @Override
  protected void onModelChanged(Object model) {
    resetView((RefreshableListView) model);
  }

  /**
   * Shows and then at once hides the loading indicator on the model field.
   */
  protected void resetView(RefreshableListView view) {
    ((RefreshableListView) model).showLoading();
    ((RefreshableListView) model).hideLoading();
  }

  public void loadPage(boolean refresh) {
    // Observable.just emits at once, so blocking here does not wait on any other thread.
    final Page page = Observable.just(((RefreshableListView) model).getPageSize())
          .map(size ->nextPageNumber(refresh, size))
          .map(index->toPage(index))
          .toBlocking()
          .firstOrDefault(new Page());

    // Null results and results with a null item list are dropped; with none left, firstOrDefault
    // gives an empty ArrayList.
    final Observable<List<CircleStats>> observable = this.repository.getMessagesByType(((RefreshableListView) model).getTitle(), page)
          .filter(result -> hasItems((CogUniResult) result))
          .map(result ->getItems((CogUniResult) result));

    AppUtils
          .applyIoSchedulers(observable
          .map(model3::mapList)
          .firstOrDefault(new ArrayList()))
          .doOnTerminate(((RefreshableListView) model)::onRetry)
          .subscribe(items -> showItems(refresh, (List) items), error -> ((Throwable) error).printStackTrace());
  }
  
  // Next page number derived from the number of items already shown
  static Integer nextPageNumber(boolean refresh,Integer size)
  {
	  // With refresh false this is always page 1; otherwise 25 shown items give ceil(25 / 10) = 3,
	  // so page 4.
	  return refresh ? (int) Math.ceil(size / (double) PAGE_SIZE) + 1 : 1;
  }
  
  private static Page toPage(Integer index)
  {
	  return new Page(index, PAGE_SIZE);
  }
  static Boolean hasItems(CogUniResult result)
  {
	  return result != null && result.items != null;
  }
  
  static List getItems(CogUniResult result)
  {
	  return result.items;
  }
  
  /**
   * True only when a full page arrived: 10 items set it, 4 clear it.
   */
  final void showItems(boolean refresh, List items) {
    ((RefreshableListView) model).setItems(items, refresh);
    ((RefreshableListView) model).emptyState().set(items.size() >= PAGE_SIZE);
  }
}
