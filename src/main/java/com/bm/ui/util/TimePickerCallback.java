/*
 * Passes a picked time to onTimeSelected unless the dialog was cancelled first; the cancel flag is
 * never cleared, so once cancelled this instance ignores every later time.
 */
package com.bm.ui.util;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TimePicker;

public abstract class TimePickerCallback implements TimePickerDialog.OnTimeSetListener, DialogInterface.OnCancelListener {
    private boolean cancelled = false;

    @Override
    public void onTimeSet(TimePicker picker, int hours, int mins) {
        if (!cancelled)
            onTimeSelected(hours, mins);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancelled = true;
    }

    public abstract void onTimeSelected(int hours, int minutes);    //选择好时间，传递选择结果回调函数，交给用户处理。

}
