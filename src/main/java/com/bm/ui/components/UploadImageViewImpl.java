/*
 * AndroidAnnotations-style subclass of UploadImageView: during construction it fills the app field
 * with the BdApplication_ instance, and on the first onFinishInflate it fires its view-changed
 * notifier once. The newInstance factories build the view in code and call onFinishInflate
 * themselves, so views made from XML and from code pass through the same step.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import com.app.BdApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadImageViewImpl extends UploadImageView implements
		HasViews {

	private boolean inflated = false;

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public UploadImageViewImpl(Context context) {
		super(context);
		initAnnotations();
	}

	public UploadImageViewImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnnotations();
	}

	private void initAnnotations() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(viewChangedNotifier);
		// Runs inside the notifier swap; in this class nothing registers with the notifier, so
		// this assignment is the only effect between the swaps.
		app = BdApplication_.getInstance();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// The flag keeps the notification to at most once per view.
		if (!inflated) {
			inflated = true;
			viewChangedNotifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	public static UploadImageView newInstance(Context context) {
		UploadImageViewImpl view = new UploadImageViewImpl(context);
		view.onFinishInflate();
		return view;
	}

	public static UploadImageView newInstanceWithAttributes(Context context,
			AttributeSet attrs) {
		UploadImageViewImpl view = new UploadImageViewImpl(context, attrs);
		view.onFinishInflate();
		return view;
	}

}
