/*
 * An RxAction that applies each emitted SizeHolder's width and height to a view's existing layout
 * params.
 */
package com.bm.presentation.util;

import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.rx.binding.RxAction;

final class LayoutSizeAction<T extends View> extends RxAction<T, SizeHolder> {
    public void applyLayoutSize(View view, SizeHolder sizeHolder) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = sizeHolder.width;
        layoutParams.height = sizeHolder.height;
        // Setting the params back after editing them makes the view request a new layout.
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void call(T view, SizeHolder sizeHolder) {
        applyLayoutSize(view, sizeHolder);
    }
}
