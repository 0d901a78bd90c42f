/*
 * Button that keeps a checked flag and shows one of two background resources for it; the flag and
 * both resources are read from the checkablebutton styleable attributes. Each click toggles the
 * flag and then calls the listener given to setOnClickListener, which is only stored, while the
 * view itself is installed as the real click listener in onViewsReady.
 */
package com.bm.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.tornenix.yixin.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EView;

@EView
public class CheckableButton extends Button implements View.OnClickListener {

	private boolean checked = false;

	private int checkedBackgroundRes;
	private int uncheckedBackgroundRes;

	private OnClickListener clickListener;

	public CheckableButton(Context context) {
		this(context, null);
	}

	public CheckableButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckableButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.checkablebutton);
		// Only attributes present in the XML are visited, so an unset background resource stays 0.
		final int N = typedArray.getIndexCount();
		for (int i = 0; i < N; i++) {
			int attr = typedArray.getIndex(i);
			switch (attr) {
			case R.styleable.checkablebutton_back_checked:
				checkedBackgroundRes = typedArray.getResourceId(attr,
						R.drawable.common_empty_background);
				break;
			case R.styleable.checkablebutton_back_unchecked:
				uncheckedBackgroundRes = typedArray.getResourceId(attr,
						R.drawable.common_empty_background);
				break;
			case R.styleable.checkablebutton_checked:
				checked = typedArray.getBoolean(attr, false);
				break;
			}
		}
		typedArray.recycle();
		// Applies the initial background; a resource id of 0 leaves the view with no background.
		setChecked(checked);
	}

	@AfterViews
	protected void onViewsReady() {
		super.setOnClickListener(this);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		if (this.checked) {
			setBackgroundResource(checkedBackgroundRes);
		} else {
			setBackgroundResource(uncheckedBackgroundRes);
		}
	}

	@Override
	public void onClick(View v) {
		// The flag flips before the listener runs, so isChecked() already reports the new state
		// inside it.
		setChecked(!checked);
		if (clickListener != null) {
			clickListener.onClick(v);
		}
	}

	/**
	 * Stores the listener instead of installing it, so callers cannot displace this view's own
	 * toggling handler.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		this.clickListener = listener;
	}

}
