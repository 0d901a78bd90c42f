/*
 * First step of page building in loadOrders: it holds the refresh flag and turns the view's page
 * size into a page number through computePageNumber.
 */
package com.bm.presentation.order.page;

import rx.functions.Func1;

final class PageNumberFunc implements Func1 {

    private final boolean refresh;

    private PageNumberFunc(boolean refresh) {
        this.refresh = refresh;
    }

    public static Func1 create(boolean refresh) {
        return new PageNumberFunc(refresh);
    }

    @Override
    public Object call(Object countPerPage) {
        return OrderListPresenter.computePageNumber(refresh, (Integer) countPerPage);
    }
}
