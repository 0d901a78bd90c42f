/*
 * Positive-button handler of ThemeListAdapter's delete dialog: when the adapter has a listener, it
 * records the theme id from the clicked icon's tag as selectedId and passes it to onLogin;
 * otherwise nothing happens.
 */
package com.bm.presentation.adapter;

import android.content.DialogInterface;
import android.view.View;

class DeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final ThemeListAdapter adapter;
  final View view;

  DeleteConfirmListener(ThemeListAdapter paramThemeListAdapter, View paramView)
  {
    this.adapter = paramThemeListAdapter;
    this.view = paramView;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.adapter.listener != null)
    {
      this.adapter.selectedId = ((String)this.view.getTag());
      this.adapter.listener.onLogin(this.adapter.selectedId);
    }
  }
}
