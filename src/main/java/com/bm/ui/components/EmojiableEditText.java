package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * Input field of the chat bar that emoji are inserted into; its input connection takes the
 * delete key of the emoji panel.
 */
public class EmojiableEditText extends EditText {

    public EmojiableEditText(Context context) {
        super(context);
    }

    public EmojiableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputConnection getInputConnection() {
        return onCreateInputConnection(new EditorInfo());
    }
}
