/*
 * Action1 bound to one RecyclerBaseAdapter. It casts each emitted value to Kind and hands it to
 * dispatchEvent; values of any other type throw ClassCastException.
 */
package com.bm.presentation.adapter;

import com.ogaclejapan.rx.binding.Kind;

import rx.functions.Action1;

final class RecyclerEventHandler implements Action1 {
    private final RecyclerBaseAdapter adapter;

    private RecyclerEventHandler(RecyclerBaseAdapter recyclerBaseAdapter) {
        this.adapter = recyclerBaseAdapter;
    }

    public static Action1 create(RecyclerBaseAdapter recyclerBaseAdapter) {
        return new RecyclerEventHandler(recyclerBaseAdapter);
    }

    @Override
    public void call(Object obj) {
        this.adapter.dispatchEvent((Kind) obj);
    }
}
