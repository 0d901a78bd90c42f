/*
 * Negative-button handler of ThemeListAdapter's delete dialog; it only dismisses the dialog.
 */
package com.bm.presentation.adapter;

import android.content.DialogInterface;

class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  DismissDialogListener(ThemeListAdapter paramThemeListAdapter)
  {
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
