/*
 * Click listener that empties the owner LoginActivity's password field each time the view it is
 * attached to is clicked.
 */
package com.app.ui.register;

import android.view.View;

class ClearTextListener implements View.OnClickListener {
  private final LoginActivity owner;

  ClearTextListener(LoginActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.passwordEditText.setText("");
  }
}
