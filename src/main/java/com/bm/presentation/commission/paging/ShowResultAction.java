/*
 * Success callback for loadPage. It forwards the converted model list to the presenter's showList
 * together with the refresh flag captured when the action was created.
 */
package com.bm.presentation.commission.paging;

import com.bm.presentation.model.IMallCommissionModel;

import java.util.List;

import rx.functions.Action1;

final class ShowResultAction implements Action1<List<IMallCommissionModel>> {

    private final MallCommissionPresenter presenter;
    /**
     * A new action is created for each loadPage call, so every result is shown with the flag of
     * the request that produced it.
     */
    private final boolean refresh;

    private ShowResultAction(MallCommissionPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static Action1<List<IMallCommissionModel>> create(MallCommissionPresenter presenter,
                                                             boolean refresh) {
        return new ShowResultAction(presenter, refresh);
    }

    @Override
    public void call(List<IMallCommissionModel> models) {
        presenter.showList(refresh, models);
    }
}
