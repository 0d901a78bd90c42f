/*
 * Forwards each click to the owning OrderTypeFragment's bindHeader, which picks the action from
 * the clicked view's id.
 */
package com.app.ui.main;

import android.view.View;

class FreeOrderClickListener implements View.OnClickListener {
    final OrderTypeFragment owner;

    FreeOrderClickListener(OrderTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.bindHeader(view);
    }
}
