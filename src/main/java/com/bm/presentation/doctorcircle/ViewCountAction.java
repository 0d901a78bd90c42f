/*
 * Turns each Integer emission into a call to the detail presenter's onDataTypeChanged, so the
 * presenter can be used as an Rx Action1 callback.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Action1;

final class ViewCountAction implements Action1
{
    private final DoctorCircleDetailPresenter holder;

    private ViewCountAction(DoctorCircleDetailPresenter indexPresenter)
    {
        this.holder = indexPresenter;
    }

    public static Action1 create(DoctorCircleDetailPresenter indexPresenter)
    {
        return new ViewCountAction(indexPresenter);
    }

    private static Action1 newInstance(DoctorCircleDetailPresenter indexPresenter)
    {
        return new ViewCountAction(indexPresenter);
    }

    @Override
    public void call(Object obj)
    {
        // A non-Integer emission fails this cast.
        this.holder.onDataTypeChanged((Integer)obj);
    }
}
