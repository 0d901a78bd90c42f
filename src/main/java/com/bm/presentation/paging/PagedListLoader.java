/*
 * Loads one page of AccountModel items for a CountedListView. loadPage derives a Page from the
 * view's page size through PageOffsetFunc and PageMapFunc, then fetches getMessages for it. The
 * results are filtered, unwrapped and converted, and the first value or an empty list goes to
 * ListDisplayer bound to this loader. setUpView runs on every model change and calls showLoading
 * and finishRefresh.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.ContentRepository;
import com.bm.api.model.OrderDetail;
import com.bm.api.service.MessageApi;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.AccountModel;
import com.bm.presentation.model.convert.AddressBookConverter;
import com.bm.presentation.list.CountedListView;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class PagedListLoader extends BasePresenter<CountedListView> {
    @Bean(ContentRepository.class)
    protected MessageApi pageRepository;

    @Bean(AddressBookConverter.class)
    protected Mapper<OrderDetail, AccountModel> itemMapper;

    @Override
    protected void onModelChanged(CountedListView model) {
        setUpView(model);
    }

    protected void setUpView(CountedListView view) {
        model.showLoading();
        model.finishRefresh();
    }

    public void loadPage(boolean fromFirstPage){
        // Trace with page size 0 and fromFirstPage true: computePageNo gives ceil(0.0) + 1 = 1,
        // and toPage yields a Page built with 1 and 10.
        final Page page = (Page) Observable.just(model.getPageSize())
                .map(PageOffsetFunc.create(fromFirstPage))
                .map(PageMapFunc.getInstance())
                .toBlocking()
                .firstOrDefault(new Page());

        // When no result gets through the filter, firstOrDefault emits an empty list, which still
        // reaches the success callback.
        Observable<List<AccountModel>> zip = AppUtils.cast(pageRepository.getMessages(page)
                .filter(ResultPredicate.getInstance())
                .map(ItemsExtractor.getInstance())
                .map(ListConverter.create(itemMapper))
                .firstOrDefault(new ArrayList<>()));
        zip = AppUtils.applyIoSchedulers(zip);
        // hideLoading runs after success or error; the error handler prints the trace.
        zip.doOnTerminate(model::hideLoading)
                .subscribe(ListDisplayer.create(this, fromFirstPage), ErrorPrinter.getInstance());
    }

    final void showItems(boolean fromFirstPage, List<AccountModel> list) {
        model.setItems(list, fromFirstPage);
        // True for 10 or more items, so a full page of 10 sets it while 9 does not.
        model.emptyState().set(list.size() >= 10);
    }

    static Integer computePageNo(boolean fromFirstPage, Integer pageNo) {
        // The division keeps the remainder: pageNo 9 gives ceil(0.9) = 1, so page 2; 20 gives page
        // 3. When fromFirstPage is false the result is always 1.
        return fromFirstPage ? (int) Math.ceil(pageNo / 10.0) + 1 : 1;
    }

    static Page toPage(Integer pageNo) {
        return new Page(pageNo, 10);
    }

    /**
     * Null-safe check; extractItems below dereferences its argument without one.
     */
    static Boolean hasItems(CogUniResult<OrderDetail> r) {
        return r != null && r.items != null;
    }

    static List<OrderDetail> extractItems(CogUniResult<OrderDetail> orderDetailCogUniResult) {
        return orderDetailCogUniResult.items;
    }
}
