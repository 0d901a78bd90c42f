/*
 * Fills the avatar and name views of PatientDetailActivity from that activity's contact when it is
 * told that a view was initialised. It tells the views apart by the activity's view-id constants.
 */
package com.app.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ui.components.LoggingViewListener;
import com.bm.util.AppUtils;

class PatientDetailListener extends LoggingViewListener {

	final PatientDetailActivity activity;
	
	PatientDetailListener(PatientDetailActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onInitView(View view, int viewId) {
		switch (viewId) {
		case PatientDetailActivity.AVATAR_VIEW_ID:
			// Builds the URL from the head path only, with no fallback to the phone number.
			activity.displayImage((ImageView)view, AppUtils.getAvatarUrl(activity.contact.getHeadPath(), new boolean[] { true }));
			break;
		case PatientDetailActivity.NAME_VIEW_ID:
			TextView textView = (TextView)view;
			textView.setText(activity.contact.getRealname());
			break;
		default:
			break;
		}
	}
}
