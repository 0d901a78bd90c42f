/*
 * Loads pages of VIP commission items and pushes them to the attached view. loadPage derives a
 * Page from the view's page size and fetches it from the injected service with type argument 0. It
 * keeps only successful results, maps them to view models on IO schedulers, then hides loading and
 * passes the list to showList. The static helpers hold the logic that the Vip-prefixed function
 * classes call.
 */
package com.bm.presentation.commission.paging;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.CommissionService;
import com.bm.api.model.CircleSummary;
import com.bm.api.service.ImageApi;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IVipCommissionModel;
import com.bm.presentation.model.convert.VipCommissionConverter;
import com.bm.presentation.commission.VipCommissionView;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class VipCommissionPresenter extends BasePresenter {

    /**
     * AndroidAnnotations injects these fields into the generated bean; the Context subclass
     * assigns them itself instead.
     */
    @Bean(CommissionService.class)
    protected ImageApi service;

    @Bean(VipCommissionConverter.class)
    protected Mapper<CircleSummary, IVipCommissionModel> modelMapper;

    private String commissionId;

    @Override
    protected void onModelChanged(Object view) {
        refreshView((VipCommissionView) view);
    }

    protected void refreshView(VipCommissionView view) {
        ((VipCommissionView) this.model).showLoading();
    }

    public void loadPage(boolean refresh) {
        // The page is computed synchronously through toBlocking. firstOrDefault would return an
        // empty Page only if the stream emitted nothing, but just always emits its one value.
        Page page = Observable.just(((VipCommissionView) model).getPageSize())
                .map(VipPageIndexFunc.create(refresh)).map(VipPageFunc.instance()).toBlocking()
                .firstOrDefault(new Page());

        Observable<List<CircleSummary>> listObservable = service.getImages(commissionId, 0, page).filter(VipSuccessFilter.instance()).map(VipDataExtractor.instance());

        AppUtils.applyIoSchedulers(listObservable.map(VipModelConvertFunc.create(modelMapper)))
                .doOnTerminate(VipHideLoadingAction.create((VipCommissionView) model))
                .subscribe(VipShowResultAction.create(this, refresh),
                        VipPrintErrorAction.instance());
    }

    /**
     * Example: refresh true with count 25 gives ceil(2.5) = 3, so index 4;
     * refresh false always yields 1.
     */
    static Integer computePageIndex(boolean refresh, Integer count) {
        return refresh ? ((int) Math.ceil(count / 10.0)) + 1 : 1;
    }

    static Page createPage(Integer pageIndex) {
        return new Page(pageIndex, 10);
    }

    static Boolean isSuccess(UniResult message) {
        // Null results and any code other than 601 fail this check. Because the filter runs before
        // extraction in loadPage, extractData is not handed a null message there.
        return message != null && 601 == message.code;
    }

    static List extractData(UniResult message) {
        return message.data;
    }

    void showList(boolean refresh, List data) {
        // A null list is skipped, so the view keeps whatever it already shows.
        if (null != data) {
            ((VipCommissionView) model).setItems(data, refresh);
        }
    }

    public void showItem(int position, IVipCommissionModel model) {
        ((VipCommissionView) this.model).updateItem(position, model);
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }
}
