/*
 * Screen for second-visit records that fills in the parts CheckRecordBaseActivity asks for through
 * overrides: its header title and the group and child category keys "secondvisit" and
 * "secondvisitsub".
 */
package com.bm.ui.check;

import org.androidannotations.annotations.EActivity;

/**
 * 复诊记录界面
 */
@EActivity(R.layout.activity_generic_head_tabs)
public class SecondVisitCheckActivity extends CheckRecordBaseActivity {

	@Override
	protected String getHeaderTitle() {
		return "复诊记录";
	}

	@Override
	protected String getGroupCategory() {
		return "secondvisit";
	}

	@Override
	protected String getChildCategory() {
		return "secondvisitsub";
	}

}
