/*
 * Click listener that ModelViewHolder.bindViews puts on the first button; each click calls
 * toggleFirst on the owning holder, which flips the checked property of that row's item.
 */
package com.bm.presentation.adapter;

import android.view.View;

final class FirstButtonClickListener
  implements View.OnClickListener
{
  private final ModelViewHolder owner;

  private FirstButtonClickListener(ModelViewHolder paramModelViewHolder)
  {
    this.owner = paramModelViewHolder;
  }

  public static View.OnClickListener create(ModelViewHolder paramModelViewHolder)
  {
    return new FirstButtonClickListener(paramModelViewHolder);
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.toggleFirst(paramView);
  }
}
