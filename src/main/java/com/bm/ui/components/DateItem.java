/*
 * Holds one picked date-time as display text plus a millisecond timestamp, and exposes them
 * through Holder as value and key. WheelDatePicker creates one on click and puts it on the clicked
 * view's tag.
 */
package com.bm.ui.components;

import com.bm.callback.Holder;

class DateItem implements Holder {

	private String text;
	private Long timestamp;

	final WheelDatePicker owner;

	@Override
	public Object getValue() {
		return getText();
	}

	@Override
	public void setValue(Object value) {
		setText((String) value);
	}

	@Override
	public Object getKey() {
		return getTimestamp();
	}

	/**
	 * The key is cast straight to Long, so any other key type throws ClassCastException.
	 */
	@Override
	public void setKey(Object key) {
		setTimestamp((Long) key);
	}

	public DateItem(WheelDatePicker wheelDatePicker,String text, Long timestamp) {
		this.owner = wheelDatePicker;
		this.text = text;
		this.timestamp = timestamp;
	}

	public String getText() {
		return text;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}
}
