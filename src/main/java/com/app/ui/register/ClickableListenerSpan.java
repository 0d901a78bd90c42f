/*
 * Turns a range of text into a tappable link that forwards each tap to the given click listener
 * and draws it in the red color resource without an underline.
 */
package com.app.ui.register;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.app.R;

class ClickableListenerSpan extends ClickableSpan {

	public ClickableListenerSpan(RegFirstActivity activity2,
			View.OnClickListener clickListener) {
		this.activity = activity2;
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View widget) {
		clickListener.onClick(widget);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// These two calls override the link color and underline that the super call applies.
		ds.setColor(activity.getResources().getColor(R.color.red));
		ds.setUnderlineText(false);
	}

	final RegFirstActivity activity;

	private final View.OnClickListener clickListener;

}
