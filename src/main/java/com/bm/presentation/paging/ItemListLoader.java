/*
 * Loads one list for a SimpleListView. The getUnreadCount stream is filtered by hasItems,
 * unwrapped by extractItems and mapped to ShippingModel by itemMapper. Its first value then goes
 * to showItems, and hideLoading runs when it terminates either way. setUpView runs on every model
 * change and calls showLoading and finishRefresh; errors only print a stack trace.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.CogUniResult;
import com.bm.data.remote.ContentRepository;
import com.bm.api.model.OrderInfo;
import com.bm.api.service.MessageApi;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.ShippingModel;
import com.bm.presentation.model.convert.ProfileConverter;
import com.bm.presentation.list.SimpleListView;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ItemListLoader extends BasePresenter<SimpleListView> {
    @Bean(ContentRepository.class)
    protected MessageApi itemRepository;

    @Bean(ProfileConverter.class)
    protected Mapper<OrderInfo, ShippingModel> itemMapper;

    @Override
    protected void onModelChanged(SimpleListView model) {
        setUpView(model);
    }

    protected void setUpView(SimpleListView view) {
        model.showLoading();
        model.finishRefresh();
    }

    public void loadItems(boolean fromFirstPage){
        // firstOrDefault supplies an empty list when no result passes the filter. In that case the
        // view is given zero items rather than no call at all.
        Observable<List<ShippingModel>> zip = itemRepository.getUnreadCount()
                .filter(HasItemsFilter.getInstance())
                .map(ItemsExtractFunc.getInstance())
                .map(ModelMapFunc.create(this.itemMapper))
                .firstOrDefault(new ArrayList<>());
        zip = AppUtils.applyIoSchedulers(zip);
        zip.doOnTerminate(model::hideLoading)
                .subscribe(ItemsApplyAction.create(this, fromFirstPage), ItemsErrorAction.getInstance());
    }

    /**
     * Null-safe gate placed before extractItems, which dereferences its argument without a check.
     */
    static Boolean hasItems(CogUniResult<OrderInfo> r) {
        return r != null && r.items != null;
    }

    static List<OrderInfo> extractItems(CogUniResult<OrderInfo> orderInfoCogUniResult) {
        return orderInfoCogUniResult.items;
    }

    final void showItems(boolean fromFirstPage, List<ShippingModel> list) {
        model.setItems(list, fromFirstPage);
    }
}
