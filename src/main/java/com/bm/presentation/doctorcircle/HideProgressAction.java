/*
 * End hook for loadCircles: when the request ends, by success or error, it calls the bound view's
 * onSave.
 */
package com.bm.presentation.doctorcircle;

import com.bm.presentation.doctorcircle2.ImagePreviewView;

import rx.functions.Action0;

final class HideProgressAction implements Action0 {
	private final ImagePreviewView view;

	private HideProgressAction(ImagePreviewView view) {
		this.view = view;
	}

	public static Action0 create(ImagePreviewView view) {
		return new HideProgressAction(view);
	}

	@Override public void call() {
		view.onSave();
	}
}
