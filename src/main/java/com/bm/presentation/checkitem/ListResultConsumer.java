/*
 * Success callback for CheckListPresenter.loadItems that hands each sorted chunk back to the
 * presenter's private deliverList.
 */
package com.bm.presentation.checkitem;

import java.util.List;

import rx.functions.Action1;

final class ListResultConsumer implements Action1 {
    
    private final CheckListPresenter presenter;
    /**
     * Holds the includeDelete flag chosen when loadItems was called and passes it unchanged with
     * every chunk.
     */
    private final boolean refresh;

    public static Action1 create(CheckListPresenter presenter, boolean refresh) {
        return newInstance(presenter, refresh);
    }

    private ListResultConsumer(CheckListPresenter presenter, boolean refresh){
        this.presenter = presenter;
        this.refresh = refresh;
    }

    private static Action1 newInstance(CheckListPresenter presenter, boolean refresh) {
        return new ListResultConsumer(presenter, refresh);
    }

    @Override
    public void call(Object obj) {
        CheckListPresenter.accessDeliverList(presenter, refresh, (List) obj);
    }

}
