/*
 * Click listener that passes a view click to the QRCodeActivity_ instance's onBackClick, which
 * closes the screen for the header back button.
 */
package com.app.ui.setting;

import android.view.View;

class QRCodeClickListener
  implements View.OnClickListener
{
  final QRCodeActivity_ activity;

  QRCodeClickListener(QRCodeActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackClick(view);
  }
}
