/*
 * Wheel text adapter backed by a list of items. Each item's string form goes to AppUtils.padLeft
 * with width 2 and "0", and an index past the end yields null text.
 */
package com.bm.ui.components;

import android.content.Context;

import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

class ListWheelAdapter<T> extends AbstractWheelTextAdapter {

	final WheelDatePicker owner;

	private List<T> items = new ArrayList<T>();

	protected ListWheelAdapter(WheelDatePicker wheelDatePicker, Context context) {
		super(context);

		owner = wheelDatePicker;
	}

	/**
	 * A null list is ignored and the previous items stay in place; a non-null list is kept by
	 * reference.
	 */
	public void setItems(List<T> items) {
		if (items != null)
			this.items = items;
	}

	@Override
	protected int getTextStyle() {
		return 0;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {

		if (index >= items.size())
			return null;

		String value = items.get(index) + "";
		return AppUtils.padLeft(value, 2, "0");
	}

	public T getItem(int index) {
		// Returns null for any index outside 0..size-1 rather than throwing.
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}

}
