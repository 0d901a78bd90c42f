/*
 * RxJava Action1 that passes each emitted list to the presenter's appendItems. It pairs the list
 * with the fromFirstPage flag that of fixed when it built the action.
 */
package com.bm.presentation.doctorcircle;

import java.util.List;

import rx.functions.Action1;

final class AppendPagesAction implements Action1 {

    private final DoctorCircleDetailPresenter presenter;

    /**
     * Captured once per action, so every list one action receives goes out with the same flag.
     */
    private final boolean fromFirstPage;

    private AppendPagesAction(DoctorCircleDetailPresenter presenter, boolean fromFirstPage) {
        this.presenter = presenter;
        this.fromFirstPage = fromFirstPage;
    }

    public static Action1 of(DoctorCircleDetailPresenter presenter, boolean fromFirstPage) {
        return new AppendPagesAction(presenter, fromFirstPage);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object o) {
        // Raw List cast: only the List type is checked, not its elements, hence the unchecked
        // suppression.
        presenter.appendItems(fromFirstPage, (List) o);
    }
}
