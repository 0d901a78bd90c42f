/*
 * Start hook for loadCircles: when the request is subscribed, it calls the bound view's onClose.
 */
package com.bm.presentation.doctorcircle;

import com.bm.presentation.doctorcircle2.ImagePreviewView;

import rx.functions.Action0;

final class ShowProgressAction implements Action0 {
	private final ImagePreviewView view;

	private ShowProgressAction(ImagePreviewView view) {
		this.view = view;
	}

	public static Action0 create(ImagePreviewView view) {
		return new ShowProgressAction(view);
	}

	@Override public void call() {
		view.onClose();
	}
}
