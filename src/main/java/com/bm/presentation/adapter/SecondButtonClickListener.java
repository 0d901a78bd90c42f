/*
 * Click listener that ModelViewHolder.bindViews puts on the second button; each click calls
 * toggleSecond on the owning holder, which flips the visible property of that row's item.
 */
package com.bm.presentation.adapter;

import android.view.View;

final class SecondButtonClickListener
  implements View.OnClickListener
{
  private final ModelViewHolder owner;

  private SecondButtonClickListener(ModelViewHolder paramModelViewHolder)
  {
    this.owner = paramModelViewHolder;
  }

  public static View.OnClickListener create(ModelViewHolder paramModelViewHolder)
  {
    return new SecondButtonClickListener(paramModelViewHolder);
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.toggleSecond(paramView);
  }
}
