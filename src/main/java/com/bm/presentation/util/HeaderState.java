/*
 * Holds every bindable property of a header. HeaderBindingAction binds each of these fields to one
 * view, so a value set here reaches that view.
 */
package com.bm.presentation.util;

import android.graphics.Color;
import android.view.View;

import com.ogaclejapan.rx.binding.RxProperty;

public class HeaderState {
    public RxProperty<Boolean> rootVisible = RxProperty.of(true);
    public RxProperty<Boolean> buttonVisible = RxProperty.of(false);
    public RxProperty<Boolean> titleVisible = RxProperty.of(false);

    public RxProperty<View.OnClickListener> textClick = RxProperty.create();
    public RxProperty<View.OnClickListener> buttonClick = RxProperty.create();

    public RxProperty<String> textText = RxProperty.of("返回");
    public RxProperty<String> buttonText = RxProperty.of("");
    public RxProperty<String> titleText = RxProperty.of("");
    public RxProperty<Float> titleTextSize = RxProperty.of(17f);
    public RxProperty<Integer> titleTextColor = RxProperty.of(Color.parseColor("#ffffff"));

    /**
     * buttonBackground and buttonSize start with no value, as do both click properties.
     */
    public RxProperty<Integer> buttonBackground = RxProperty.create();
    public RxProperty<SizeHolder> buttonSize = RxProperty.create();

    /**
     * Wraps a new HeaderState in an RxProperty, so the whole state can itself be bound, for
     * example with ViewActions.headerBinder.
     */
    public static RxProperty<HeaderState> create() {
        return RxProperty.of(new HeaderState());
    }
}
