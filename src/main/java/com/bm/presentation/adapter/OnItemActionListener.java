/*
 * Receives the clicked avatar view and the post model of that row.
 */
package com.bm.presentation.adapter;

import android.view.View;

import com.bm.presentation.model.IDoctorCircleModel;

public interface OnItemActionListener {
    void onItemAction(View view, IDoctorCircleModel model);
}
