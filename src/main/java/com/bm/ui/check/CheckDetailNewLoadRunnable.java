/*
 * Holds one string, stored in uid, and run passes it to the activity's superAddImageView.
 */
package com.bm.ui.check;

class CheckDetailNewLoadRunnable implements Runnable {

  final CheckDetailActivityNew_ activity;

  final String uid;

  CheckDetailNewLoadRunnable(CheckDetailActivityNew_ activity, String uid) {
    this.activity = activity;
    this.uid = uid;
  }

  public void run() {
    activity.superAddImageView(uid);
  }
}
