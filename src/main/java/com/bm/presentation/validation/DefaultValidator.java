/*
 * Validator that accepts every value; its message is the value passed through EmojiUtil.parse with
 * the given flags and turned into a string.
 */
package com.bm.presentation.validation;

import android.content.Context;

import com.bm.ui.util.emoji.EmojiUtil;

public class DefaultValidator implements Validator {

    private Context context;

    public DefaultValidator(Context context) {
        this.context = context;
    }

    @Override public String getMessage(String value) {
        return EmojiUtil.parse(context, value, -2, false).toString();
    }

    @Override public boolean isValid(String value) {
        return true;
    }
}
