/*
 * Backs ConsentModel with a label property, two option strings and two boolean flags. getVersion
 * builds a comma-terminated string from the options whose flags are set. setChecked drives the
 * flag for the first option, and setEnabled drives the flag for the second, which getVisible
 * returns.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.ConsentModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class SelectionModelImpl implements ConsentModel {

    private String firstOption;
    private String secondOption;
    private RxProperty<String> textProperty = RxProperty.create();
    /**
     * Both flags start false, so getVersion returns "" until one is turned on. setChecked and
     * setEnabled take a primitive boolean, so through this class the flags never hold null for the
     * unboxing in getVersion.
     */
    private RxProperty<Boolean> firstCheckedProperty = RxProperty.of(false);
    private RxProperty<Boolean> secondCheckedProperty = RxProperty.of(false);

    @Override
    public void setLabel(String text) {
        textProperty.set(text);
    }

    @Override
    public void setHint(String first) {
        this.firstOption = first;
    }

    @Override
    public void setLink(String second) {
        this.secondOption = second;
    }

    @Override
    public void setChecked(boolean checked) {
        firstCheckedProperty.set(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        secondCheckedProperty.set(enabled);
    }

    @Override
    public RxProperty<String> getLabel() {
        return textProperty;
    }

    @Override
    public RxProperty<Boolean> getChecked() {
        return firstCheckedProperty;
    }

    @Override
    public RxProperty<Boolean> getVisible() {
        return secondCheckedProperty;
    }

    @Override
    public String getVersion() {
        // Example: with firstOption "A" and secondOption "B", both flags true gives "A,B,", and
        // only the second flag true gives "B,". A checked option that was never set appends
        // "null,".
        StringBuilder options = new StringBuilder();
        if (firstCheckedProperty.get()) {
            options.append(firstOption).append(",");
        }
        if (secondCheckedProperty.get()) {
            options.append(secondOption).append(",");
        }
        return options.toString();
    }

}
