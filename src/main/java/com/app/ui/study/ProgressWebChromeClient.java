/*
 * Mirrors page load progress on the activity's progressBar. At 100 the bar is hidden; otherwise it
 * is made visible if hidden and set to the value, so 40 shows a bar at 40.
 */
package com.app.ui.study;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressWebChromeClient extends WebChromeClient {
    final StudyDetailActivity activity;
    public ProgressWebChromeClient(StudyDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

}
