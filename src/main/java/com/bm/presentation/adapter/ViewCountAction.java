package com.bm.presentation.adapter;

import android.view.View;

import com.ogaclejapan.rx.binding.Rx;

/**
 * Binding action tied to one holder, because updateVisibility is an instance method. It forwards a
 * View and an Integer.
 */
final class ViewCountAction
  implements Rx.Action
{
  private final CheckItemViewHolder binder;

  private ViewCountAction(CheckItemViewHolder paramCheckItemViewHolder)
  {
    this.binder = paramCheckItemViewHolder;
  }

  public static Rx.Action create(CheckItemViewHolder paramCheckItemViewHolder)
  {
    return new ViewCountAction(paramCheckItemViewHolder);
  }

  @Override
  public void call(Object paramObject1, Object paramObject2)
  {
    // The second argument must be an Integer, or the cast throws.
    this.binder.updateVisibility((View)paramObject1, (Integer)paramObject2);
  }
}
