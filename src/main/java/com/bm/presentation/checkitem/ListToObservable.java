/*
 * Stateless flatMap step that emits the items of a mapped list one by one, so later steps see
 * single models; an empty list emits nothing.
 */
package com.bm.presentation.checkitem;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservable implements Func1 {
    
    private static final ListToObservable instance = new ListToObservable();

    public static Func1 getInstance() {
        return instance;
    }

    private ListToObservable(){}

    @Override
    public Object call(Object obj) {
        return Observable.from((List)obj);
    }
}
