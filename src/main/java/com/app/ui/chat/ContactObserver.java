/*
 * Content observer that makes the new-patients screen reload its data each time the watched
 * content changes, then runs the base onChange.
 */
package com.app.ui.chat;

import android.database.ContentObserver;
import android.os.Handler;

class ContactObserver extends ContentObserver {

  final NewPatientsAcitivity activity;

  ContactObserver(NewPatientsAcitivity activity, Handler handler) {
    super(handler);
    this.activity = activity;
  }

  @Override
  public void onChange(boolean selfChange) {
    this.activity.reloadData();
    super.onChange(selfChange);
  }

}
