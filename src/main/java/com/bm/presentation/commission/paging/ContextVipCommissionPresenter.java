/*
 * Builds a VIP commission presenter from an Android Context without injection, filling the
 * inherited service, mapper and context fields by hand.
 */
package com.bm.presentation.commission.paging;

import android.content.Context;

import com.bm.data.remote.CommissionServiceContext;
import com.bm.presentation.model.convert.ContextVipCommissionConverter;

public final class ContextVipCommissionPresenter extends VipCommissionPresenter {
    private Context beanContext;

    /**
     * The constructor is private, so create is the only way to get an instance. Running init here
     * means the fields are set before loadPage is first called.
     */
    private ContextVipCommissionPresenter(Context context) {
        this.beanContext = context;
        this.init();
    }

    public static ContextVipCommissionPresenter create(Context context) {
        return new ContextVipCommissionPresenter(context);
    }

    private void init() {
        this.service = CommissionServiceContext.create(this.beanContext);
        this.modelMapper = ContextVipCommissionConverter.create(this.beanContext);
        this.context = this.beanContext;
    }

    /**
     * Setting a new context reruns init, so the service and mapper are rebuilt from it instead of
     * kept from the old one.
     */
    public void setContext(Context context) {
        this.beanContext = context;
        this.init();
    }
}
