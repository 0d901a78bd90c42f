/*
 * Shows a read-only commission description whose text comes in the "text" extra. The static start
 * method is the entry point. After the views are bound, initViews sets the header and puts the
 * text in descriptionView.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 佣金说明
 */
@EActivity(R.layout.activity_description)
public class DescriptionActivity extends BaseActivity implements View.OnClickListener {

    @ViewById
    protected TextView descriptionView;

    /**
     * Filled from the extra before initViews runs, so descriptionView shows whatever string the
     * caller passed.
     */
    @Extra(EXTRA_TEXT)
    protected String text;

    private final static String EXTRA_TEXT = "text";

    @AfterViews
    protected void initViews() {
        header.setBackOnClickLinstener(this);
        header.setHeaderTitle("佣金说明");
        header.hideRightButton();
        descriptionView.setText(text);
    }

    public static void start(Context context, String text) {
        // The text is checked before any intent is built, so launching through start never sends a
        // null description.
        AppUtils.requireNotNull((Object) text, "文字不能为空");
        // Targets DescriptionActivity_, the AndroidAnnotations subclass that injects the extra and
        // the views before initViews runs.
        Intent intent = new Intent(context, DescriptionActivity_.class);
        intent.putExtra(EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
        }
    }
}
