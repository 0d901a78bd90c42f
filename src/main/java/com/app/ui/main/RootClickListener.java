/*
 * Forwards clicks from btn_post_new, where DoctorCircleFragmentWrapper attaches it, to the
 * fragment's bindHeader.
 */
package com.app.ui.main;

import android.view.View;

class RootClickListener implements View.OnClickListener {
  private final DoctorCircleFragmentWrapper fragment;

  RootClickListener(DoctorCircleFragmentWrapper fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.bindHeader(view);
  }
}
