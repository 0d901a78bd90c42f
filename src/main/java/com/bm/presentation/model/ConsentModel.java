/*
 * Declares a consent control: label and checked state are both read and set, hint, link and
 * enabled are only set, and visibility and version are only read.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface ConsentModel {
    void setLabel(String text);
    void setHint(String first);
    void setLink(String second);
    void setChecked(boolean checked);
    void setEnabled(boolean enabled);
    RxProperty<String> getLabel();
    RxProperty<Boolean> getChecked();
    RxProperty<Boolean> getVisible();
    String getVersion();
}
