/*
 * Loads one page of orders for the OrderListView held as the presenter's model and hands the
 * converted list back to it. loadOrders picks one of two reactive pipelines by the view's count.
 * Each pipeline keeps only results with code 601, pulls out their data list, converts it with a
 * mapper, calls onSave on the view when the stream ends and delivers items through showOrders or
 * appendOrders. The tab limit fields are shared state that setTabLimits writes before each search.
 */
package com.bm.presentation.order.page;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.OrderService;
import com.bm.api.model.PageLoader;
import com.bm.api.model.PageResult;
import com.bm.api.service.FileApi;
import com.bm.presentation.model.IOrderModel;
import com.bm.presentation.model.convert.OrderConverter;
import com.bm.presentation.model.convert.OrderDetailConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.order.OrderListView;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class OrderListPresenter extends BasePresenter {

    /**
     * Injected by AndroidAnnotations; ContextOrderListPresenter replaces this and both converters
     * with context-built instances.
     */
    @Bean(OrderService.class)
    protected FileApi orderRepository;

    @Bean(OrderDetailConverter.class)
    protected Mapper<PageLoader, IOrderModel> allOrdersConverter;

    @Bean(OrderConverter.class)
    protected Mapper<PageResult, IOrderModel> pendingOrdersConverter;

    /**
     * The three limits are written only by setTabLimits and read by the search call; they keep
     * their last values between loads.
     */
    protected int firstTabLimit = 0;

    protected int secondTabLimit = 0;

    protected int thirdTabLimit = 0;

    @Override
    protected void onModelChanged(Object model) {
        initView((OrderListView) model);
    }

    protected void initView(OrderListView orderView) {
        ((OrderListView) model).showProgress();
        ((OrderListView) model).hideProgress();
    }

    public void loadOrders(boolean refresh) {
        // The page is built synchronously from the view's page size through PageNumberFunc, then
        // PageFactoryFunc. With refresh and a page size of 20, ceil(2.0) + 1 gives Page(3, 10);
        // without refresh it is Page(1, 10).
        final Page page = (Page) Observable.just(((OrderListView) model).getPageSize())
                .map(PageNumberFunc.create(refresh))
                .map(PageFactoryFunc.instance())
                .toBlocking()
                .firstOrDefault(new Page());

        // A count of zero lists orders by status; any other count runs a search that also sends
        // that count and the three tab limits.
        if (((OrderListView) model).getCount() == 0) {
            // Results that fail the filter are dropped, so nothing reaches showOrders, yet
            // doOnTerminate still calls onSave on completion or error.
            AppUtils.applyIoSchedulers(
                    orderRepository.listFiles(((OrderListView) model).getTitle(),
                            ((OrderListView) model).getOrderStatus(), page)
                    .filter(SuccessCheckFunc.instance())
                    .map(ResultListMapper.instance())
                    .map(ModelListMapper.create(allOrdersConverter))
            ).doOnTerminate(HideLoadingAction.create((OrderListView) model))
            .subscribe(OnOrdersLoadedAction.create(this, refresh),
                    PrintErrorAction.instance());
        } else {
            // Must run before searchFiles is called, because the call reads the limit fields at
            // that moment.
            setTabLimits(((OrderListView) model).getOrderStatus());

            AppUtils.applyIoSchedulers(
                    orderRepository.searchFiles(((OrderListView) model).getTitle(), firstTabLimit, secondTabLimit,
                            thirdTabLimit, ((OrderListView) model).getCount(), page)
                    .filter(SuccessFilterFunc.instance())
                    .map(ResultDataMapper.instance())
                    .map(OrderModelMapper.create(pendingOrdersConverter))
            ).doOnTerminate(CloseViewAction.create((OrderListView) model))
            .subscribe(OnPageLoadedAction.create(this, refresh),
                    LogErrorAction.instance());
        }
    }

    // Page 1 unless refresh is set; pages hold 10 items
    static Integer computePageNumber(boolean refresh, Integer countPerPage) {
        // Division is done in floating point before ceil. A page size of 25 gives ceil(2.5) = 3, so page 4.
        return refresh ? ((int) Math.ceil(countPerPage / 10.0)) + 1 : 1;
    }

    /**
     * Page size is fixed at 10, whatever page size the view reports.
     */
    static Page createPage(Integer currentPageNumber) {
        return new Page(currentPageNumber, 10);
    }

    static Boolean isSuccess(UniResult uniResult) {
        // A null result or any code other than 601 fails, so extractItems only sees non-null
        // results when it runs after this filter.
        return uniResult != null && 601 == uniResult.code;
    }

    static List extractItems(UniResult uniResult) {
        return uniResult.data;
    }

    void showOrders(boolean refresh, List<IOrderModel> orders) {
        // A null list leaves the view untouched. The flag is true only for a full page: 10 items
        // set it and 7 clear it.
        if (orders != null) {
            ((OrderListView) model).setItems(orders, refresh);
            ((OrderListView) model).emptyState().set(orders.size() >= 10);
        }
    }

    static Boolean isSuccessful(UniResult result) {
        return result != null && 601 == result.code;
    }

    static List extractData(UniResult result) {
        return result.data;
    }

    final void appendOrders(boolean refresh, List<IOrderModel> orders) {
        // Same handling as showOrders, reached from the search branch.
        if (orders != null) {
            ((OrderListView) model).setItems(orders, refresh);
            ((OrderListView) model).emptyState().set(orders.size() >= 10);
        }
    }

    // Search limits used for the given order status
    private void setTabLimits(int orderStatus){
        // Each known status sets all three limits. A status outside
        // 0 to 3 changes nothing.
        switch (orderStatus){
            case 0: firstTabLimit = 0; secondTabLimit = 0; thirdTabLimit = 20; break;
            case 1: firstTabLimit = 20; secondTabLimit = 0; thirdTabLimit = 20; break;
            case 2: firstTabLimit = 20; secondTabLimit = 20; thirdTabLimit = 20; break;
            case 3: firstTabLimit = 20; secondTabLimit = 10; thirdTabLimit = 20; break;
        }
    }

}
