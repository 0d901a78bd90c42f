/*
 * Exposes ItemPageLoader.toPage as a shared RxJava Func1 that turns a page index into a Page.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class PageFromIndexFunc implements Func1<Integer, Page> {
    
  /**
   * One stateless instance serves every caller.
   */
  private static final PageFromIndexFunc INSTANCE = new PageFromIndexFunc();

  private PageFromIndexFunc() {
	  super();
  }

  public static Func1<Integer, Page> getInstance() {
    return INSTANCE;
  }

  @Override public Page call(Integer index) {
    return ItemPageLoader.toPage(index);
  }
}
