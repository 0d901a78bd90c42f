/*
 * A tap on the right image publishes only when the trimmed text is non-empty and the network is
 * available. publish then marks the header busy, hides the keyboard, sends the text and reads the
 * JSON reply. A reply with code 601 posts UpdateThemeEvent and closes the screen. A null reply,
 * any other code, or unparsable JSON ends in showError, which clears the busy state.
 */
package com.bm.ui.circle;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.ui.BaseActivity;
import com.bm.data.entity.events.UpdateThemeEvent;
import com.bm.util.AppUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Base of ThemePulishActivity_, the older topic publisher: the left image goes back, the right
 * image publishes the entered text through RemoteDataManager.publishTopic.
 */
public abstract class ThemePublishBaseActivity extends BaseActivity {
    protected InputMethodManager inputMethodManager;
    protected RelativeLayout rootLayout;
    protected ImageView leftImage;
    protected ImageView rightImage;
    protected EditText contentEditText;

    /**
     * The view fields have to be bound before this runs, or setting the listeners fails on a null
     * view.
     */
    protected void afterViews() {
        leftImage.setOnClickListener(view -> finish());
        rightImage.setOnClickListener(this::onPublishClick);
    }

    private void onPublishClick(View view) {
        if (TextUtils.isEmpty(AppUtils.getTrimmedText(contentEditText))) {
            showToast("请输入内容");
        } else if (AppUtils.ensureNetworkAvailable(this)) {
            publish();
        }
    }

    /**
     * Runs off the UI thread (the `_` posts it); only code 601 counts as published.
     */
    public void publish() {
        onPublishStart();
        // The text is trimmed again here, so the content sent matches what was checked for
        // emptiness; the third argument is always null.
        String json = sessionManager.publishTopic(getCurrentUserId(), AppUtils.getTrimmedText(contentEditText), null);
        try {
            // optInt gives 0 when code is missing or not a number, so such replies fail; a parse
            // error is caught and also ends in the failure toast.
            if (json != null && new JSONObject(json).optInt("code") == 601) {
                onPublishSuccess();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showError("发布失败");
    }

    public void showError(String message) {
        header.setProcessing(false);
        showToast(message);
    }

    /**
     * The header stays busy while progress is below max: 40 of 100 keeps it busy, and 100 of 100
     * makes it idle.
     */
    public void updateProgress(long progress, long max) {
        header.setProcessing(progress < max);
    }

    public void onPublishStart() {
        header.setProcessing(true);
        inputMethodManager.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
    }

    public void onPublishSuccess() {
        header.setProcessing(false);
        EventBus.getDefault().post(new UpdateThemeEvent());
        finish();
    }
}
