/*
 * Stateless singleton binding action: it casts the view to TextView and the value to Integer, and
 * passes both to CheckItemViewHolder2.formatCheckNumber.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class CheckNumberAction
  implements Rx.Action
{
  private static final CheckNumberAction INSTANCE = new CheckNumberAction();

  private CheckNumberAction()
  {
  }

  public static Rx.Action getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void call(Object paramObject1, Object paramObject2)
  {
    CheckItemViewHolder2.formatCheckNumber((TextView)paramObject1, (Integer)paramObject2);
  }
}
