/*
 * Extends AlertDialog.Builder so that create() builds the dialog once, runs the subclass hook
 * onDialogCreated on it, then shows it and clears the background behind the custom-view frame.
 * show() simply delegates to create().
 */
package com.bm.ui.components;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseDialogBuilder extends AlertDialog.Builder {
	protected AlertDialog dialog = null;

	public BaseDialogBuilder(Context context) {
		super(context);
	}

	// 在对话框创建后调用此方法
	public abstract void onDialogCreated(AlertDialog dialog);

	/**
	 * 创建后顺便调用show
	 */
	@Override
	public AlertDialog create() {
		// The dialog is cached, so onDialogCreated runs only on the first create(); every later
		// call reuses and re-shows the same dialog.
		if (dialog == null) {
			dialog = super.create();
			onDialogCreated(dialog);
		}
		dialog.show();
		FrameLayout v = (FrameLayout) dialog.findViewById(android.R.id.custom);
		if (v != null) {
			FrameLayout parent = (FrameLayout) v.getParent();
			parent.setBackgroundResource(android.R.color.transparent);
			// 其自带的背景图片的alpha通道值是0, 即全透明
		}
		return dialog;
	}

	@Override
	public AlertDialog show() {
		return create();
	}
}
