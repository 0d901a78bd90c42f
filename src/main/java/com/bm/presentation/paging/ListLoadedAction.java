/*
 * Adapts an ItemPageLoader callback to an RxJava Action1, so a subscriber can deliver a loaded
 * list to showItems with a refresh flag fixed at creation.
 */
package com.bm.presentation.paging;

import java.util.List;

import rx.functions.Action1;

final class ListLoadedAction implements Action1<List> {

	private final ItemPageLoader presenter;
	private final boolean refresh;

	private ListLoadedAction(ItemPageLoader presenter, boolean refresh) {
		this.presenter = presenter;
		this.refresh = refresh;
	}
	
    public static Action1<List> create(ItemPageLoader presenter, boolean refresh){
    	return new ListLoadedAction(presenter, refresh);
    }
	
	@Override
	public void call(List items) {
		presenter.showItems(refresh, items);
	}
	
}
