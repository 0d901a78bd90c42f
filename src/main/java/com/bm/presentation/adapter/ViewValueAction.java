package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

/**
 * Binding action tied to one holder, because setDescription is an instance method. It forwards a
 * TextView and a String.
 */
final class ViewValueAction
  implements Rx.Action
{
  private final CheckItemViewHolder binder;

  private ViewValueAction(CheckItemViewHolder paramCheckItemViewHolder)
  {
    this.binder = paramCheckItemViewHolder;
  }

  public static Rx.Action create(CheckItemViewHolder paramCheckItemViewHolder)
  {
    return new ViewValueAction(paramCheckItemViewHolder);
  }

  @Override
  public void call(Object paramObject1, Object paramObject2)
  {
    // The second argument must be a String or null, or the cast throws.
    this.binder.setDescription((TextView)paramObject1, (String)paramObject2);
  }
}
