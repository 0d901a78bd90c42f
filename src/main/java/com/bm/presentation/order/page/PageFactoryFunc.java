/*
 * Singleton mapping step that turns a page number into a Page of 10 items through createPage; it
 * follows PageNumberFunc in loadOrders.
 */
package com.bm.presentation.order.page;

import rx.functions.Func1;

final class PageFactoryFunc implements Func1 {

    private static final PageFactoryFunc INSTANCE = new PageFactoryFunc();

    private PageFactoryFunc() {}

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object pageNumber) {
        return OrderListPresenter.createPage((Integer) pageNumber);
    }
}
