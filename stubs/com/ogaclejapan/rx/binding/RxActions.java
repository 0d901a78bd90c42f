// Stand-in for the RxBinding library's RxActions, written from its callers in this project: the
// ready-made view actions.
package com.ogaclejapan.rx.binding;

import android.view.View;
import android.widget.TextView;

public final class RxActions {
    private RxActions() {
    }

    /** Shows the value as the view's text; a value that is no text shows as its string form. */
    public static <V extends TextView> Rx.Action<V, Object> setText() {
        return new Rx.Action<V, Object>() {
            @Override
            public void call(V view, Object value) {
                if (value == null || value instanceof CharSequence) {
                    view.setText((CharSequence) value);
                } else {
                    view.setText(String.valueOf(value));
                }
            }
        };
    }

    /** Shows the view for true, removes it from the layout for false. */
    public static <V extends View> Rx.Action<V, Boolean> setVisibility() {
        return new Rx.Action<V, Boolean>() {
            @Override
            public void call(V view, Boolean visible) {
                view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
            }
        };
    }

    public static <V extends View> Rx.Action<V, Integer> setBackgroundResource() {
        return new Rx.Action<V, Integer>() {
            @Override
            public void call(V view, Integer resId) {
                view.setBackgroundResource(resId == null ? 0 : resId);
            }
        };
    }

    public static <V extends TextView> Rx.Action<V, Integer> setTextColor() {
        return new Rx.Action<V, Integer>() {
            @Override
            public void call(V view, Integer color) {
                view.setTextColor(color);
            }
        };
    }

    /** The text size in scaled pixels. */
    public static <V extends TextView> Rx.Action<V, Float> setTextSize() {
        return new Rx.Action<V, Float>() {
            @Override
            public void call(V view, Float size) {
                view.setTextSize(size);
            }
        };
    }
}
