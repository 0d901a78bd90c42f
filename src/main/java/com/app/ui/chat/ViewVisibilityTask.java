/*
 * Runnable that keeps an activity, a view and a visibility value, and passes them to
 * PatientListSearchActivity_.callSuperSetViewVisibility when run.
 */
package com.app.ui.chat;

import android.view.View;

class ViewVisibilityTask implements Runnable {

    final PatientListSearchActivity_ activity;
    final int visibility;
    final View view;

    ViewVisibilityTask(PatientListSearchActivity_ context, View view, int visibility) {
        super();
        this.activity = context;
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        PatientListSearchActivity_.callSuperSetViewVisibility(activity, view, visibility);
    }

}
