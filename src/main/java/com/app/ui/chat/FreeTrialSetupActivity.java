/*
 * Chat setup screen with three buttons and a back button, all handled by one onClick. Only the
 * back id and the free-trial id lead anywhere: back finishes the screen and the free-trial id
 * opens FreeTrialTimeSetupActivity_.
 */
package com.app.ui.chat;

import android.view.View;

import com.app.R;
import com.app.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_trialsetup)
public class FreeTrialSetupActivity extends BaseActivity implements View.OnClickListener {

    @ViewById(R.id.free_trial_button)
    protected View freeTrialButton;

    @ViewById(R.id.free_time_button)
    protected View freeTimeButton;

    @ViewById(R.id.setup_button)
    protected View setupButton;

    /**
     * Runs after view injection, so the three button fields are non-null here.
     */
    @AfterViews
    protected void initViews() {
        this.header.setHeaderTitle(R.string.title_chat_setup);
        this.header.showBackButton();
        this.header.setBackButtonText("");
        // Passing this makes the header's back button report to onClick, which matches it by
        // header_back_btn.
        this.header.setBackOnClickLinstener(this);
        this.freeTrialButton.setOnClickListener(this);
        this.freeTimeButton.setOnClickListener(this);
        this.setupButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                this.finish();
                break;
            case R.id.vgFreeTrialPeriodFreeTrial:
                this.launch(FreeTrialTimeSetupActivity_.class);
                break;
            default:
                break;
        }
    }

}
