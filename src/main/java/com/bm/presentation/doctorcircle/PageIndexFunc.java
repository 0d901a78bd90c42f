/*
 * Func1 that turns an emitted Integer into the presenter's computePageNo result, using the
 * fromFirstPage flag fixed when of created it.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Func1;

final class PageIndexFunc implements Func1 {

    /**
     * Set once in the constructor; to use the other mode, create another instance through of.
     */
    private final boolean fromFirstPage;

    private PageIndexFunc(boolean fromFirstPage) {
        this.fromFirstPage = fromFirstPage;
    }

    public static Func1 of(boolean fromFirstPage) {
        return new PageIndexFunc(fromFirstPage);
    }

    @Override
    public Object call(Object o) {
        return DoctorCircleDetailPresenter.computePageNo(fromFirstPage, (Integer) o);
    }
}
