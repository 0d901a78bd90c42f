/*
 * Sets up a tab-pager screen that holds a single interview fragment. When its join points run, it
 * sets the header, hides the tab strip and shows progress. It then installs the fragment list on
 * the UI thread and hides progress. The header's back button finishes the activity.
 */
package com.app.ui.study;

import com.app.R;

import android.view.View;

import com.app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity(R.layout.layout_act_viewpager_base)
public class ExpertInterviewActivity extends BaseTabActivity implements
		View.OnClickListener {
	
	@Override
	public void initJoinPoints() {
		header.setHeaderTitle("专家访谈");
		header.setBackOnClickLinstener(this);
		header.initHeader();
		tabIndicator.setVisibility(View.GONE);
		// Progress shown here is hidden at the end of loadExpertList, after the pager adapter has
		// been refreshed.
		showProgress();
		loadExpertList();
	}

	public List<BaseFragment> buildItemList() {
		List<BaseFragment> fragments = new ArrayList<BaseFragment>();
		InterviewFirstFragmentNewImpl interviewFragment = new InterviewFirstFragmentNewImpl();
		interviewFragment.setPageName("专家访谈");
		fragments.add(interviewFragment);
		return fragments;
	}

	/**
	 * Returns a video list fragment set to the given category id and labelled with the given page
	 * name.
	 */
	private BaseFragment createInterviewItem(String feedFragment1, String feedName)
			 {
		VideoListGeneratedFragment interviewfrag = new VideoListGeneratedFragment();
		interviewfrag.setCategoryId(feedFragment1);
		interviewfrag.setPageName(feedName);
		return interviewfrag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			this.finish();
			break;
		default:
			break;
		}
	}

	@UiThread
	protected void loadExpertList() {
		pagerAdapter.setFragments(buildItemList());
		pagerAdapter.notifyDataSetChanged();
		hideProgress();
	}

}
