/*
 * Shared RxJava error handler that prints each Throwable's stack trace; getInstance always returns
 * the same stateless instance.
 */
package com.bm.presentation.paging;

import rx.functions.Action1;

final class StackTraceAction implements Action1<Throwable> {
	private static final StackTraceAction INSTANCE= new StackTraceAction();
	
	private StackTraceAction(){
		super();
	}
	
	public static Action1<Throwable> getInstance(){
		return INSTANCE;
	}
	
	
	@Override
	public void call(Throwable throwable) {
		throwable.printStackTrace();
	}
	
}
