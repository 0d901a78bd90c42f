/*
 * An ImageButton that keeps a checked flag, flips it on each click and reports it through the
 * drawable state, accessibility info and a single ViewStateListener. setChecked is the only place
 * the flag changes. It refreshes the drawable state and then notifies the listener.
 */
package com.bm.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.ImageButton;

/**
 * 基于ImageButton实现的可选中控件, 选中时附加state_checked状态
 */
@SuppressLint("NewApi")
public class ResizeableCheckBox extends ImageButton implements Checkable{

	private boolean checked = false;
	private ViewStateListener checkedChangeListener;
	/**
	 * Guards against re-entry. If the listener calls setChecked, that nested change updates the
	 * flag and drawable but does not notify again.
	 */
	private boolean notifying;
    private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };

	public ResizeableCheckBox(Context context) {
		super(context);
	}

	public ResizeableCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizeableCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void toggle() {
		boolean isCkecked = this.checked ? false : true;
		setChecked(isCkecked);
	}

	@Override
	public boolean performClick() {
		toggle();
		// Toggling before super.performClick means any click listener already sees the new checked
		// value.
		return super.performClick();
	}

	@ViewDebug.ExportedProperty
	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean currentCheckedValue) {
		// Setting the current value again does nothing, so neither a redraw nor a listener call
		// happens.
		if(this.checked != currentCheckedValue){
			this.checked = currentCheckedValue;
			refreshDrawableState();
			if (!notifying) {
				notifying = true;
				if (checkedChangeListener != null) {
					checkedChangeListener.onStateChanged(this, this.checked);
				}
				notifying = false;
			}
		}
	}
	
	public void setOnCheckedChangeListener(final ViewStateListener listener) {
		this.checkedChangeListener = listener;
	}
	
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setChecked(checked);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setCheckable(true);
        info.setChecked(checked);
    }
    
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so state_checked can be merged into the array when the button
        // is checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
