/*
 * Row cache for ReservationAdapter, holding the username, time and phone TextViews.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

class ReservationTag {
	public TextView usernameView;
	public TextView timeView;
    public TextView phoneView;
    final ReservationAdapter adapter;

    ReservationTag(ReservationAdapter adapter) {
        this.adapter = adapter;
    }
}
