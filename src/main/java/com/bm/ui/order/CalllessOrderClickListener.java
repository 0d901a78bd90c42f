/*
 * Click listener that behaves the same as CalllessOrderClickHandler: each click goes straight to
 * the held activity's onClick.
 */
package com.bm.ui.order;

import android.view.View;

class CalllessOrderClickListener
    implements View.OnClickListener {

    final CalllessOrderDetailActivity_ activity;

    CalllessOrderClickListener(CalllessOrderDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
