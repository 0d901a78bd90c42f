/*
 * Shows the send button while the box has text and the emoji toggle while it is empty. It reacts
 * on every change and writes the owner's package-visible fields directly.
 */
package com.bm.ui.components;

import android.view.View;

import org.apache.http.util.TextUtils;

import com.bm.ui.util.TextWatcherAdapter;

class InputTextWatcher extends TextWatcherAdapter {

    final ChatInputBar owner;

    InputTextWatcher(ChatInputBar chatInputBar) {
        super();
        this.owner = chatInputBar;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            this.owner.sendButton.setVisibility(View.GONE);
            this.owner.emojiToggle.setVisibility(View.VISIBLE);
        } else {
            this.owner.sendButton.setVisibility(View.VISIBLE);
            this.owner.emojiToggle.setVisibility(View.GONE);
        }
    }
}
