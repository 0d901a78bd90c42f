/*
 * Supplies the header title to the base screen, "homeself" as the group query category and
 * "homeselfsub" as the category for each group's children.
 */
package com.bm.ui.check;

import com.app.R;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.layout_act_checkbase)
public class HomeSelfCheckActivity extends CheckRecordBaseActivity {

	@Override
	protected String getHeaderTitle() {
		return "居家自测";
	}

	@Override
	protected String getGroupCategory() {
		return "homeself";
	}

	@Override
	protected String getChildCategory() {
		return "homeselfsub";
	}
	
}
