/*
 * RxJava action bridging the refresh layout's state stream to
 * RecyclerViewBaseActivity.handleState; each value is cast to Integer, so a value of another type
 * throws.
 */
package com.app.ui;

import rx.functions.Action1;

final class RecyclerViewStateCallback implements Action1 {
  private final RecyclerViewBaseActivity owner;

  private RecyclerViewStateCallback(RecyclerViewBaseActivity owner) {
    this.owner = owner;
  }

  public static Action1 of(RecyclerViewBaseActivity owner) {
    return new RecyclerViewStateCallback(owner);
  }

  @Override
  public void call(Object o) {
    owner.handleState((Integer) o);
  }
}
