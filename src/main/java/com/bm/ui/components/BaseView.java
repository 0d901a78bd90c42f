package com.bm.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.data.entity.DoctorTimepart;

import java.util.List;

/**
 * One day's panel of the phone-appointment schedule: its date and weekday, the time parts of that
 * day, and the add and delete buttons whose clicks go to the listeners the screen sets.
 */
public abstract class BaseView extends LinearLayout {

    public BaseView(Context context) {
        super(context);
    }

    public abstract void setOnAddListener(View.OnClickListener listener);

    public abstract void setOnDeleteListener(View.OnClickListener listener);

    public abstract void setDate(String date);

    public abstract void setWeek(String week);

    public abstract String getWeek();

    public abstract void setTimeparts(List<DoctorTimepart> timeparts);

    public abstract void addTimepart(DoctorTimepart timepart);

    public abstract void removeTimepart(DoctorTimepart timepart);

    public abstract void expand();

    public abstract void collapse();
}
