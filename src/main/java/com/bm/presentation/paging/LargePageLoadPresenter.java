/*
 * Loads one page of pending messages for the ModelListView held in the inherited model field and
 * shows them mapped to ShippingModel. loadPage computes a Page from the view's page size, queries
 * the repository by drug id, maps the first non-empty item list and hands it to showItems. The
 * model must be set before loadPage runs.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.ContentRepository;
import com.bm.api.service.MessageApi;
import com.bm.api.model.OrderInfo;
import com.bm.presentation.model.ShippingModel;
import com.bm.presentation.model.convert.ProfileConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.list.ModelListView;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class LargePageLoadPresenter extends BasePresenter {
  
  /**
   * Sets both the requested page size and the full-page threshold in showItems.
   */
  private static final int PAGE_SIZE = 20;

  @Bean(ContentRepository.class)
  protected MessageApi repository;
  
  
  @Bean(ProfileConverter.class)
  protected Mapper<OrderInfo, ShippingModel> model2;

  @Override
  protected void onModelChanged(Object model) {
    resetView((ModelListView) model);
  }

  protected void resetView(ModelListView view) {
    ((ModelListView) model).showLoading();
    ((ModelListView) model).finishRefresh();
  }

  public void loadPage(boolean refresh) {
    // Observable.just emits at once, so toBlocking returns on the calling thread without waiting.
    final Page page = Observable.just(((ModelListView) model).getPageSize())
          .map(size ->nextPageNumber(refresh, size))
          .map(index->toPage(index))
          .toBlocking()
          .firstOrDefault(new Page(1,20));

    // Results that are null or carry a null item list are filtered out; if none remain,
    // firstOrDefault below yields an empty ArrayList.
    final Observable<List<OrderInfo>> observable = repository.getPendingMessages(((ModelListView) model).getDrugId(), page)
            .filter(result -> hasItems((CogUniResult) result))
            .map(result ->getItems((CogUniResult) result));

      // Only the first item list is mapped; hideLoading runs on both completion and error, and
      // errors go to ErrorLogAction.
      AppUtils
            .applyIoSchedulers(observable
            .map(model2::mapList)
            .firstOrDefault(new ArrayList()))
            .doOnTerminate(((ModelListView) model)::hideLoading)
            .subscribe(items -> showItems(refresh, (List) items), ErrorLogAction.getInstance());
  }
  
  // Next page number derived from the number of items already shown
  static Integer nextPageNumber(boolean refresh,Integer size)
  {
	  // With refresh false this is always page 1; otherwise 45 shown items give ceil(45 / 20) = 3,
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
   * The flag is true only for a full page: 20 items set it, 7 clear it.
   */
  final void showItems(boolean refresh, List items) {
    ((ModelListView) model).setItems(items, refresh);
    ((ModelListView) model).emptyState().set(items.size() >= PAGE_SIZE);
  }
}
