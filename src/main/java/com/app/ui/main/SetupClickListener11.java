/*
 * Click listener set on the account view; it passes the clicked view to the fragment's bindHeader.
 */
package com.app.ui.main;

import android.view.View;

class SetupClickListener11 implements View.OnClickListener {
    final SetupFragment2 fragment;

    SetupClickListener11(SetupFragment2 setupFragment) {
        this.fragment = setupFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.bindHeader(view);
    }
}
