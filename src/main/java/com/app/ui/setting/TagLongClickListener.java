/*
 * Applies a tapped option whose tag is a Holder, showing its value in endTimeText and storing its
 * Long key as endTime.
 */
package com.app.ui.setting;

import android.view.View;

import com.bm.callback.Holder;

class TagLongClickListener implements View.OnClickListener {
    final AppointmentPublishActivity activity;
    TagLongClickListener(AppointmentPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Holder holder = (Holder)view.getTag();
        this.activity.endTimeText.setText((CharSequence) holder.getValue());
        // The text is set before the field, so a failing Long cast leaves the label already
        // changed but endTime untouched.
        this.activity.endTime = (Long)holder.getKey();
    }
}
