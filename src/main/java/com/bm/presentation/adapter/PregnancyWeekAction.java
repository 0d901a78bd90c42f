/*
 * Stateless singleton binding action: it casts the view to TextView and the value to Integer, and
 * passes both to CheckItemViewHolder2.formatPregnancyWeek.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class PregnancyWeekAction
  implements Rx.Action
{
  private static final PregnancyWeekAction INSTANCE = new PregnancyWeekAction();

  private PregnancyWeekAction()
  {
  }

  public static Rx.Action getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void call(Object paramObject1, Object paramObject2)
  {
    CheckItemViewHolder2.formatPregnancyWeek((TextView)paramObject1, (Integer)paramObject2);
  }
}
