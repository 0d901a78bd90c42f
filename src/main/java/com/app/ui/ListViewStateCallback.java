/*
 * RxJava action that casts each emitted value to Integer and passes it to the owner's handleState;
 * a value of another type throws ClassCastException.
 */
package com.app.ui;

import rx.functions.Action1;

final class ListViewStateCallback implements Action1 {
  private final ListViewBaseActivity owner;

  private ListViewStateCallback(ListViewBaseActivity owner) {
    this.owner = owner;
  }

  public static Action1 of(ListViewBaseActivity owner) {
    return new ListViewStateCallback(owner);
  }

  @Override
  public void call(Object o) {
    owner.handleState((Integer) o);
  }
}
