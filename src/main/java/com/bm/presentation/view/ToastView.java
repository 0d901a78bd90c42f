package com.bm.presentation.view;

import android.support.annotation.IntegerRes;

/**
 * @desc 错误提示信息view
 */
public interface ToastView {
    /**
     * Takes a string resource id, not text; use showToastText for literal strings.
     */
    void showToast(@IntegerRes int msg);

    void showToastText(String msg);
}
