/*
 * Subscriber action that takes each value emitted by the dialog's checked property, casts it to
 * Boolean and passes it with the three stored buttons to UpdateDialog.updateButtons, which
 * switches their visibility.
 */
package com.bm.ui.util;

import android.widget.Button;

import rx.functions.Action1;

final class ButtonStateAction implements Action1 {
    private final UpdateDialog dialog;
    private final Button button;
    private final Button button1;
    private final Button button2;

    private ButtonStateAction(UpdateDialog dialog, Button button, Button button1, Button button2) {
        this.dialog = dialog;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
    }

    public static Action1 create(UpdateDialog dialog, Button button, Button button1, Button button2) {
        return new ButtonStateAction(dialog, button, button1, button2);
    }

    @Override
    public void call(Object o) {
        this.dialog.updateButtons(this.button, this.button1, this.button2, (Boolean) o);
    }
}
