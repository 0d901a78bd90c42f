/*
 * Shows a toast from a string resource id or from literal text.
 */
package com.bm.presentation.view;

import android.support.annotation.StringRes;

/**
 * @desc 错误提示信息view
 */
public interface ToastView {
    void showToast(@StringRes int msg);

    void showToastText(String msg);
}
