package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

/**
 * Stateless singleton binding action. It casts its arguments and forwards them to
 * CheckItemViewHolder.setWeekText.
 */
final class GestationWeekAction
        implements Rx.Action
{
    private static final GestationWeekAction INSTANCE = new GestationWeekAction();

    private GestationWeekAction()
    {
    }

    public static Rx.Action getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object paramObject1, Object paramObject2)
    {
        // The first argument must be a TextView and the second an Integer, or the casts throw.
        CheckItemViewHolder.setWeekText((TextView) paramObject1, (Integer) paramObject2);
    }
}
