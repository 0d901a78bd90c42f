/*
 * Forwards each click to the owning OrderTypeFragment's bindHeader, which picks the action from
 * the clicked view's id.
 */
package com.app.ui.main;

import android.view.View;

class SpecOrderClickListener implements View.OnClickListener {
    final OrderTypeFragment owner;

    SpecOrderClickListener(OrderTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.bindHeader(view);
    }
}
