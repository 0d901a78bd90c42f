/*
 * Success callback for the VIP loadPage. It forwards the converted model list to the presenter's
 * showList together with the refresh flag captured when the action was created.
 */
package com.bm.presentation.commission.paging;

import com.bm.presentation.model.IVipCommissionModel;

import java.util.List;

import rx.functions.Action1;

final class VipShowResultAction implements Action1<List<IVipCommissionModel>> {

    private final VipCommissionPresenter presenter;
    /**
     * A new action is created for each loadPage call, so every result is shown with the flag of
     * the request that produced it.
     */
    private final boolean refresh;

    private VipShowResultAction(VipCommissionPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static Action1<List<IVipCommissionModel>> create(VipCommissionPresenter presenter,
                                                            boolean refresh) {
        return new VipShowResultAction(presenter, refresh);
    }

    @Override
    public void call(List<IVipCommissionModel> models) {
        presenter.showList(refresh, models);
    }
}
