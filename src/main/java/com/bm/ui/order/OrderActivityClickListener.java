/*
 * Forwards every click to OrderActivity_.onBackClick, which finishes the activity only for
 * view_title_back.
 */
package com.bm.ui.order;

import android.view.View;

class OrderActivityClickListener
        implements View.OnClickListener
{

    final OrderActivity_ activity;

    OrderActivityClickListener(OrderActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }

}
