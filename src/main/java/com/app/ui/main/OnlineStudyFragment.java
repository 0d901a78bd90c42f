/*
 * Shows the online-study page: a header with a fixed title and no side buttons, and five tab views
 * that each open their own activity. The fragment is the click listener for all five tabs, and
 * onClick picks the activity from the clicked view's id.
 */
package com.app.ui.main;

import android.view.View;

import com.app.R;
import com.app.ui.BaseFragment;
import com.app.ui.study.ConferenceActivity_;
import com.app.ui.study.DrugActivityNew_;
import com.app.ui.study.GuideActivityNew_;
import com.app.ui.study.InterviewActivity_;
import com.app.ui.study.VideoActivtiy_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class OnlineStudyFragment extends BaseFragment implements View.OnClickListener {
    @ViewById
    protected View guideTab;
    @ViewById
    protected View interviewTab;
    @ViewById
    protected View conferenceTab;
    @ViewById
    protected View videoTab;
    @ViewById
    protected View drugTab;

    @AfterViews
    protected void setupTabs() {
        header.setHeaderTitle("在线学习");
        header.hideLeftButton();
        header.hideRightButton();
        guideTab.setOnClickListener(this);
        interviewTab.setOnClickListener(this);
        conferenceTab.setOnClickListener(this);
        videoTab.setOnClickListener(this);
        drugTab.setOnClickListener(this);

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_online_study;
    }

    @Override
    protected String getAnalyticsName() {
        return "FragmentOnlineStudy";
    }

    @Override
    public void onClick(View v) {
        // Each case passes an activity class to launch; a click from any other id does nothing.
        switch (v.getId()){
            case R.id.guide_tab:
                launch(GuideActivityNew_.class);
                break;
            case R.id.interview_tab:
                launch(InterviewActivity_.class);
                break;
            case R.id.conference_tab:
                launch(ConferenceActivity_.class);
                break;
            case R.id.video_tab:
                launch(VideoActivtiy_.class);
                break;
            case R.id.drug_tab:
                launch(DrugActivityNew_.class);
                break;
        }
    }
}
