/*
 * Runs when the search label animation ends and switches the search bar to input mode. It sets the
 * bar's background color, clears the label, fixes its offset and shows the label, the input field
 * and the search button.
 */
package com.app.ui.chat;

import android.view.View;

import com.app.R;
import com.bm.ui.util.NoOpListener;
import com.bm.util.AppUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

class SearchAnimEndListener extends NoOpListener {
	
	final SearchAnimRunner owner;

	SearchAnimEndListener(SearchAnimRunner runner) {
		super();
		owner = runner;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		System.out.println("tvSearch:" + owner.activity.searchLabel.getLeft());
		owner.activity.searchContainer.setBackgroundResource(R.color.common_search_input_bg);
		// The label stays visible but blank, so the input field takes its place.
		owner.activity.searchLabel.setText("");
		// A fixed 5dp translation replaces the last offset that the update listener set.
		ViewHelper.setTranslationX(owner.activity.searchLabel, AppUtils.dipToPx(owner.activity.getApplicationContext(), 5));
		owner.activity.searchLabel.setVisibility(View.VISIBLE);
		
		owner.activity.searchInput.setVisibility(View.VISIBLE);
		owner.activity.searchButton.setVisibility(View.VISIBLE);
		
		super.onAnimationEnd(animation);
	}
}
