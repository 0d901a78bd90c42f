/*
 * Any touch on the text box closes the open panel without forcing panelView's visibility.
 * Returning false lets the edit box still handle the touch for the cursor and the keyboard.
 */
package com.bm.ui.components;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener {

    final ChatInputBar owner;

    InputTouchListener(ChatInputBar chatInputBar) {
        this.owner = chatInputBar;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 点击输入框隐藏扩展面板
        this.owner.setPanelState(View.GONE, false);
        return false;
    }
}
