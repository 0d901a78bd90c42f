/*
 * Logs each dismissal of the message popup menu through Debugger; it takes no other action.
 */
package com.bm.ui.components;

import android.widget.PopupWindow;

import com.bm.common.Debugger;

class MessagePopupDismissListener implements PopupWindow.OnDismissListener {

    final MessagePopupMenu owner;

    MessagePopupDismissListener(MessagePopupMenu messagePopupMenu) {
        this.owner = messagePopupMenu;
    }

    @Override
    public void onDismiss() {
        Debugger.verbose("popwindow dismiss-----------------");
    }
}
