/*
 * Click listener that hands every click to the activity's onBackClick, which acts only on the
 * header back button.
 */
package com.bm.ui.circle;

import android.view.View;

class ThemeDetailBackClickListener
  implements View.OnClickListener
{
  private final ThemeDetailActivity_ activity;
  
  ThemeDetailBackClickListener(ThemeDetailActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onBackClick(view);
  }
}
