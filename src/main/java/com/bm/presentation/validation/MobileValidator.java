package com.bm.presentation.validation;

import com.app.R;

import android.content.Context;
import android.text.TextUtils;

import com.bm.util.ContentTypeUtil;

/**
 * Accepts only non-empty values that ContentTypeUtil.isImageContent accepts. The message is a fixed
 * string resource.
 */
public class MobileValidator implements Validator {

    private Context context;

    public MobileValidator(Context context) {
        this.context = context;
    }

    @Override public String getMessage(String value) {
        return context.getString(R.string.msg_summary_image);
    }

    @Override public boolean isValid(String value) {
        // Null or empty values fail before the check.
        return !TextUtils.isEmpty(value) && ContentTypeUtil.isImageContent(value);
    }
}
