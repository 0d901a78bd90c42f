/*
 * Gives an Rx chain a reusable Func1 that returns the result of testing each emitted list.
 */
package com.bm.presentation.doctorcircle;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless predicate shared as one instance; delegates to isTopicListPresent.
 */
final class PageListDisplayFunc implements Func1
{
    private static final PageListDisplayFunc INSTANCE = new PageListDisplayFunc();

    private PageListDisplayFunc()
    {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // A non-List emission fails this cast.
        return DoctorCircleDetailPresenter.isTopicListPresent((List) obj);
    }
}
