/*
 * Stateless singleton binding action: it casts the view to TextView and the value to String, and
 * passes both to CheckItemViewHolder.setRecordedState.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class ViewStatusAction
  implements Rx.Action
{
  private static final ViewStatusAction INSTANCE = new ViewStatusAction();

  private ViewStatusAction()
  {
  }

  public static Rx.Action getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void call(Object paramObject1, Object paramObject2)
  {
    CheckItemViewHolder.setRecordedState((TextView)paramObject1, (String)paramObject2);
  }
}
