/*
 * Declares a colour as three integer channels read as RxProperties, written one at a time or all
 * together through setColor.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface ColorModel {
    RxProperty<Integer> getRed();
    RxProperty<Integer> getGreen();
    RxProperty<Integer> getBlue();
    void setRed(int red);
    void setGreen(int green);
    void setBlue(int blue);
    void setColor(int red, int green, int blue);
}
