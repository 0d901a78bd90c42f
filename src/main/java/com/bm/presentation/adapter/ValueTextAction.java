/*
 * Binding action tied to one CheckItemViewHolder2, because setValueText is an instance method;
 * CheckItemViewHolder2.bind creates a new one on each bind. It casts its arguments to TextView and
 * String and forwards them.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class ValueTextAction
  implements Rx.Action
{
  private final CheckItemViewHolder2 binder;

  private ValueTextAction(CheckItemViewHolder2 paramCheckItemViewHolder2)
  {
    this.binder = paramCheckItemViewHolder2;
  }

  public static Rx.Action create(CheckItemViewHolder2 paramCheckItemViewHolder2)
  {
    return new ValueTextAction(paramCheckItemViewHolder2);
  }

  @Override
  public void call(Object paramObject1, Object paramObject2)
  {
    this.binder.setValueText((TextView)paramObject1, (String)paramObject2);
  }
}
