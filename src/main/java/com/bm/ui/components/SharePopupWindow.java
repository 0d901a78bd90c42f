package com.bm.ui.components;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the share panel of a social share SDK, which is not part of this build: it shows
 * at the bottom of the screen with the base popup's action and cancel buttons, and has no single
 * sign-on results to handle.
 */
public class SharePopupWindow extends BasePopupWindow {

    private final Activity activity;

    public SharePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container) {
        TextView title = new TextView(context);
        title.setText("分享");
        container.addView(title);
    }

    @Override
    protected boolean handleClick(View v) {
        return false;
    }

    public void showAtBottom() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void handleSsoResult(int requestCode, int resultCode, Intent data) {
    }
}
