/*
 * Told the bound model and position when a row's like button is tapped.
 */
package com.bm.presentation.adapter;

import com.bm.presentation.model.IDoctorCircleModel;

public interface OnModelClickListener {
    void onModelAction(IDoctorCircleModel model, int position);
}
