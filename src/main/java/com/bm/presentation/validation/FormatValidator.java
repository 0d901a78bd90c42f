package com.bm.presentation.validation;

import com.app.R;

import android.content.Context;
import android.text.TextUtils;

import com.bm.common.FileTypes;

/**
 * Accepts a value only when it is non-empty and FileTypes.isVideo accepts it. The message is the
 * fixed msg_summary_video string, whatever the value.
 */
public class FormatValidator implements Validator {

    private Context context;

    public FormatValidator(Context context) {
        this.context = context;
    }

    @Override public String getMessage(String value) {
        return context.getString(R.string.msg_summary_video);
    }

    @Override public boolean isValid(String value) {
        // TextUtils.isEmpty screens out null and "" before FileTypes is called.
        return !TextUtils.isEmpty(value) && FileTypes.isVideo(value);
    }
}
