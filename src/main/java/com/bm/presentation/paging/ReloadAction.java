/*
 * Adapts a PagedListView to an RxJava Action0 that calls the view's onRetry each time the action
 * is invoked.
 */
package com.bm.presentation.paging;

import com.bm.presentation.list.PagedListView;

import rx.functions.Action0;

final class ReloadAction implements Action0 {
	private final PagedListView view;
	
	private ReloadAction(PagedListView view){
		super();
		this.view=view;
	}
	
   public static Action0 create(PagedListView view){
	   return new ReloadAction(view);
   }
	
	@Override
	public void call(){
		view.onRetry();
	}
  
}
