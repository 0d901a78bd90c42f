/*
 * An RxAction that sets each emitted OnClickListener on a view; call passes it to
 * applyClickListener, which calls setOnClickListener.
 */
package com.bm.presentation.util;

import android.view.View;

import com.ogaclejapan.rx.binding.RxAction;

final class ClickListenerAction<T extends View> extends RxAction<T, View.OnClickListener> {
    public void applyClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    @Override
    public void call(T view, View.OnClickListener listener) {
        applyClickListener(view, listener);

    }
}
