/*
 * A single stateless Rx.Action that sets a view's visibility. The first argument must be a View
 * and the second an Integer, or the casts throw ClassCastException.
 */
package com.app.ui;

import android.view.View;

import com.ogaclejapan.rx.binding.Rx;

final class VisibilitySetter implements Rx.Action {
    private static final VisibilitySetter instance = new VisibilitySetter();

    private VisibilitySetter() {
    }

    public static Rx.Action getInstance() {
        return instance;
    }

    @Override
    public void call(Object view, Object visibility) {
        View.class.cast(view).setVisibility(Integer.class.cast(visibility));
    }
}
