/*
 * Carries a list view and a doctor list to a posted task that calls showDoctors, which puts the
 * doctors into the adapter and refreshes it; showDoctors does not use the list view.
 */
package com.app.ui.register;

import android.widget.ListView;

import java.util.List;

class RecommendDoctorListRunnable
    implements Runnable
{

    @Override
    public void run() {
        RecommendDoctorActivity_.invokeSuperShowDoctors(activity, listView, doctors);
    }

    private final ListView listView;
    private final List doctors;
    private final RecommendDoctorActivity_ activity;

    RecommendDoctorListRunnable (RecommendDoctorActivity_ activity, ListView listView, List doctors) {
        this.activity = activity;
        this.listView = listView;
        this.doctors = doctors;
    }
}
