/*
 * Forwards each check change of a compound button to the owning UpdateDialog's
 * onAutoUpdateChecked, passing the button and its new checked state unchanged; instances are built
 * only through create.
 */
package com.bm.ui.util;

import android.widget.CompoundButton;

final class AutoUpdateCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final UpdateDialog dialog;

    private AutoUpdateCheckListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(UpdateDialog dialog) {
        return new AutoUpdateCheckListener(dialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        this.dialog.onAutoUpdateChecked(compoundButton, b);
    }
}
