/*
 * Wraps ItemPageLoader.mergeResults as an RxJava Func2, so two CogUniResult values can be combined
 * into one List<Object>.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.CogUniResult;

import java.util.List;

import rx.functions.Func2;

final class MergeResultsFunc implements Func2<CogUniResult, CogUniResult, List<Object>> {
	private final ItemPageLoader presenter;
	
	private MergeResultsFunc(ItemPageLoader presenter){
		super();
		this.presenter=presenter;
	}
	
  public static Func2<CogUniResult, CogUniResult, List<Object>> create(ItemPageLoader presenter){
	  return new MergeResultsFunc(presenter);
  } 

  /**
   * The first argument is passed on as the accumulated result and the second as the new one.
   */
  @Override public List<Object> call(CogUniResult accumulatedResult, CogUniResult newResult) {
    return presenter.mergeResults(accumulatedResult, newResult);
  }

}
