/*
 * Stateless singleton binding action: it casts the view to TextView and the value to String, and
 * passes both to CheckItemViewHolder2.setRecordStatus.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class RecordStatusAction
  implements Rx.Action
{
  private static final RecordStatusAction INSTANCE = new RecordStatusAction();

  private RecordStatusAction()
  {
  }

  public static Rx.Action getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void call(Object paramObject1, Object paramObject2)
  {
    CheckItemViewHolder2.setRecordStatus((TextView)paramObject1, (String)paramObject2);
  }
}
