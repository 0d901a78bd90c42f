/*
 * Screen for first-visit records that fills in the parts CheckRecordBaseActivity asks for through
 * overrides: its header title and the group and child category keys "firstvisit" and
 * "firstvisitsub".
 */
package com.bm.ui.check;

import org.androidannotations.annotations.EActivity;

/**
 * 首诊记录界面
 */
@EActivity(R.layout.activity_generic_head_tabs)
public class FirstVisitCheckActivity extends CheckRecordBaseActivity {

	@Override
	protected String getHeaderTitle() {
		return "首诊记录";
	}

	@Override
	protected String getGroupCategory() {
		return "firstvisit";
	}

	@Override
	protected String getChildCategory() {
		return "firstvisitsub";
	}

}
