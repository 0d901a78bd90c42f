/*
 * Fetches one item for a CheckItemView and shows it. setModel triggers onModelChanged, which
 * starts loadItems. The response is filtered to code 601, unwrapped to an AccountInfo, converted
 * by modelRepository, and handed to showItem through ModelConsumer on the schedulers from
 * AppUtils. The static helpers are package-private so the single-purpose callback classes of this
 * package can call them.
 */
package com.bm.presentation.checkitem;

import android.view.View;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResultSingleData;
import com.bm.api.model.AccountInfo;
import com.bm.api.service.ReportApi;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.model.convert.CheckItemConverter;
import com.bm.presentation.checkitem2.CheckItemView;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class CheckItemPresenter extends BasePresenter<CheckItemView> {

    @Bean(com.bm.data.remote.CheckRecordService.class)
    protected ReportApi dataService;

    @Bean(CheckItemConverter.class)
    protected Mapper<AccountInfo, ICheckItemModel> modelRepository;

    
    @Override
    protected void onModelChanged(CheckItemView model) {
        onViewReady(model);
    }
    
    protected void onViewReady(CheckItemView model) {
        loadItems();
    }

    public void loadItems() {

        // The view's value and position form the request; a response that fails isSuccess is
        // dropped, so showItem is not called for it at all.
        Observable<ICheckItemModel> list = dataService.getCircleInfoById(this.model.getValue(), this.model.getPosition())
                .filter(SingleSuccessFilter.getInstance())
                .map(ExtractData.getInstance())
                .map(ModelMapFunc.create(modelRepository));

        AppUtils.applyIoSchedulers(list)
                .subscribe(ModelConsumer.create(this), ErrorPrinter.getInstance());
    }

    /**
     * Null, or any code other than 601, is rejected.
     */
    static Boolean isSuccess(UniResultSingleData result) {
        return result != null && 601 == result.code;
    }

    static AccountInfo extractData(UniResultSingleData item) {
        return (AccountInfo) item.data;
    }

    /**
     * A null item replaces the view's value with a fixed no-data text instead of calling showItem.
     */
    private void showItem(ICheckItemModel item) {
        if (item != null) {
            this.model.showItem(item);
        }else {
            this.model.setValue("暂无该周产检数据");
        }
    }

    public void onItemClick(View view, String selected) {
        model.bindValue(view, selected);
    }

    // Lets the callback classes of this package reach the private method.
    static void accessShowItem(CheckItemPresenter presenter, ICheckItemModel item) {
        presenter.showItem(item);
    }
}
