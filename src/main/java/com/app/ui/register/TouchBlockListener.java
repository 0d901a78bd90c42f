/*
 * Touch listener that RetrieveActivity puts on its countdown text, which startCountdown brings to
 * the front while the timer runs.
 */
package com.app.ui.register;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

// consumes every touch on the countdown text
class TouchBlockListener implements View.OnTouchListener {
  private final RetrieveActivity owner;

  TouchBlockListener(RetrieveActivity owner) {
    this.owner = owner;
  }

  @SuppressLint("ClickableViewAccessibility")
@Override
  public boolean onTouch(View v, MotionEvent event) {
    // Returning true marks every event as handled, so it does not pass through to views
    // underneath.
    return true;
  }
}
