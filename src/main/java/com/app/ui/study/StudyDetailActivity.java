/*
 * Shows one web page. After its views are bound it titles the header, wires the back button, reads
 * the URL extra if present and loads it, with a ProgressWebChromeClient driving progressBar.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.app.R;
import com.bm.common.Debugger;
import com.app.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_web_view)
public class StudyDetailActivity extends BaseActivity implements View.OnClickListener{
    public static final String EXTRA_URL = "url";
    @ViewById(R.id.webView)
    protected WebView  webView;
    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    private String url;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("详情");
        header.setBackOnClickLinstener(this);
        header.update();


        Bundle data = getIntent().getExtras();
        // Without the extra, or with an empty value, url stays unset and loadUrl is skipped, so
        // nothing is loaded.
        if(data!=null&&data.containsKey(EXTRA_URL)){
            url = data.getString(EXTRA_URL);
        }

        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        Debugger.debug(url,"URL");
        if(!TextUtils.isEmpty(url))   webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the header back button is handled; it closes the screen.
            case R.id.header_back_btn:finish();break;
        }
    }
}
