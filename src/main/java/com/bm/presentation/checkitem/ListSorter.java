/*
 * Stateless shared map step that sorts each buffered chunk in place by index and passes the same
 * list on.
 */
package com.bm.presentation.checkitem;

import java.util.List;

import rx.functions.Func1;

final class ListSorter implements Func1 {
    
    private static final ListSorter instance = new ListSorter();

    public static Func1 getInstance() {
        return instance;
    }

    private ListSorter(){}

    @Override
    public Object call(Object obj) {
        return CheckListPresenter.accessSortList((List) obj);
    }
}
