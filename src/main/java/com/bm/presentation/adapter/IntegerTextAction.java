/*
 * Stateless singleton binding action that casts the view to TextView and the value to Integer,
 * then passes both to CheckItemViewHolder.setCheckNumber.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class IntegerTextAction implements Rx.Action {

    private static final IntegerTextAction INSTANCE = new IntegerTextAction();

    private IntegerTextAction() {
        // to lock construction
    }


    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object value) {
        CheckItemViewHolder.setCheckNumber((TextView) view, (Integer) value);
    }

}
