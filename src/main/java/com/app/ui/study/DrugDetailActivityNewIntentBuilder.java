/*
 * Builds and starts intents for DrugDetailActivityNew_, with typed setters for the drug id and
 * name extras that activity reads.
 */
package com.app.ui.study;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DrugDetailActivityNewIntentBuilder extends ActivityIntentBuilder<DrugDetailActivityNewIntentBuilder> {

	private Fragment fragment;

	public DrugDetailActivityNewIntentBuilder(Context context) {
		super(context, DrugDetailActivityNew_.class);
	}

	/**
	 * Needs an attached fragment, because its activity is the intent's context.
	 */
	public DrugDetailActivityNewIntentBuilder(Fragment fragment) {
		super(fragment.getActivity(), DrugDetailActivityNew_.class);
		this.fragment = fragment;
	}

	/**
	 * Routes the result to the fragment when there is one, otherwise to an activity context with
	 * the stored options; a plain context starts without any result.
	 */
	@Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			if (context instanceof Activity) {
				ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent);
			}
		}
	}

	public DrugDetailActivityNewIntentBuilder drugId(String drugId) {
		return super.extra("drug_id", drugId);
	}

	public DrugDetailActivityNewIntentBuilder drugName(String drugName) {
		return super.extra("drug_name", drugName);
	}
}
