/*
 * Holds an image list and an entity list; run passes both, in that order, to the activity's
 * superShowDetailData. It keeps references to the lists, not copies.
 */
package com.bm.ui.check;

import java.util.List;

class CheckDetailNewDataRunnable implements Runnable {

  final CheckDetailActivityNew_ activity;

  final List images;

  final List entities;

  CheckDetailNewDataRunnable(CheckDetailActivityNew_ activity, List images, List entities) {
    this.activity = activity;
    this.images = images;
    this.entities = entities;
  }

  public void run() {
    activity.superShowDetailData(images, entities);
  }
}
