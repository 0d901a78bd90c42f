/*
 * Builds a wheel showing three rows into the content view of BasePopupWindow and fills it from a
 * SparseArray, listing the entries by their text in key order. setOptions swaps the adapter's map,
 * attaches the adapter again and moves to the first entry. In handleClick, the wheel's current
 * position becomes an OptionItem, holding that entry's text and key, and is set as the clicked
 * view's tag for the caller to read.
 */
package com.bm.ui.components;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.app.R;
import com.bm.callback.Holder;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Popup with one wheel of options, like WheelDatePicker. On OK the clicked view's tag is a Holder
 * whose value is the option's text and whose key is its Integer key.
 */
public class OptionPickerPopup extends BasePopupWindow {

	private WheelView optionWheel;
	private OptionAdapter optionAdapter;

	public OptionPickerPopup(Context context) {
		super(context);
	}

	@Override
	protected void initContent(LayoutInflater inflater, ViewGroup contentView) {
		optionWheel = new WheelView(context);
		optionWheel.setVisibleItems(3);
		contentView.addView(optionWheel, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		optionAdapter = new OptionAdapter(context);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		update();
	}

	public OptionPickerPopup useAnimation() {
		this.setAnimationStyle(R.style.PopupBottom);
		return this;
	}

	public OptionPickerPopup setOptions(SparseArray<String> options) {
		optionAdapter.options = options;
		// Setting the adapter again makes the wheel rebuild its items from the new map.
		optionWheel.setViewAdapter(optionAdapter);
		optionWheel.setCurrentItem(0);
		return this;
	}

	public OptionPickerPopup setTextColor(int color) {
		optionAdapter.setTextColor(color);
		return this;
	}

	public OptionPickerPopup setTextSize(int textSize) {
		optionAdapter.setTextSize(textSize);
		return this;
	}

	@Override
	protected boolean handleClick(View v) {
		int index = optionWheel.getCurrentItem();
		// The bounds check skips tagging when there are no options, so the view keeps whatever tag
		// it had.
		if (index >= 0 && index < optionAdapter.getItemsCount()) {
			// SparseArray keeps its keys sorted, so index i is the i-th smallest key: with keys 3
			// and 1, position 0 gives the entry for key 1.
			v.setTag(new OptionItem(optionAdapter.options.valueAt(index), optionAdapter.options.keyAt(index)));
		}
		// Returns false for every click, whether or not a tag was set.
		return false;
	}

	private static class OptionAdapter extends AbstractWheelTextAdapter {
		SparseArray<String> options = new SparseArray<String>();

		OptionAdapter(Context context) {
			super(context);
		}

		@Override
		public int getItemsCount() {
			return options.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			// An index past the end gives null instead of throwing.
			return index < options.size() ? options.valueAt(index) : null;
		}
	}

	/**
	 * Mutable holder passed out through the view tag; its setters exist because the Holder
	 * interface declares them.
	 */
	private static class OptionItem implements Holder<String, Integer> {
		private String value;
		private Integer key;

		OptionItem(String value, Integer key) {
			this.value = value;
			this.key = key;
		}

		@Override
		public String getValue() {
			return value;
		}

		@Override
		public void setValue(String value) {
			this.value = value;
		}

		@Override
		public Integer getKey() {
			return key;
		}

		@Override
		public void setKey(Integer key) {
			this.key = key;
		}
	}
}
