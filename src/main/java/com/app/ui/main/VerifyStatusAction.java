/*
 * Adapts the binding callback to SetupFragment.setVerifyText by casting the bound view to TextView
 * and the value to Integer, so the binding must deliver exactly those types.
 */
package com.app.ui.main;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class VerifyStatusAction implements Rx.Action {
    private final SetupFragment target;

    private VerifyStatusAction(SetupFragment target) {
        this.target = target;
    }
    public static Rx.Action create(SetupFragment target) {
        return new VerifyStatusAction(target);
    }
    @Override
    public void call(Object view, Object value) {
        target.setVerifyText((TextView) view, (Integer) value);
    }
}
