/*
 * Forwards every click on the view it is attached to straight to the activity's handleClick,
 * passing the clicked view unchanged.
 */
package com.app.ui.setting;

import android.view.View;

class ExpertServicePublishClickListener
  implements View.OnClickListener
{
  final ExpertServicePublishActivity_ activity;

  ExpertServicePublishClickListener(ExpertServicePublishActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.handleClick(view);
  }
}
