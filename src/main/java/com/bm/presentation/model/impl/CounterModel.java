/*
 * Keeps three integer counters, total, success and failed, each starting at 0, behind the red,
 * green and blue accessors of ColorModel. getRed and setRed work on total, getGreen and setGreen
 * on success, and getBlue and setBlue on failed, while setColor sets all three in one call.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.ColorModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class CounterModel implements ColorModel {

    private RxProperty<Integer> total = RxProperty.of(0);
    private RxProperty<Integer> success = RxProperty.of(0);
    private RxProperty<Integer> failed = RxProperty.of(0);

    public CounterModel() {
    }

    @Override
    public RxProperty<Integer> getRed() {
        return total;
    }

    @Override
    public RxProperty<Integer> getGreen() {
        return success;
    }

    @Override
    public RxProperty<Integer> getBlue() {
        return failed;
    }

    @Override
    public void setRed(int red) {
        total.set(red);
    }

    @Override
    public void setGreen(int green) {
        success.set(green);
    }

    @Override
    public void setBlue(int blue) {
        failed.set(blue);
    }

    @Override
    public void setColor(int red, int green, int blue) {
        total.set(red);
        success.set(green);
        failed.set(blue);
    }
}
