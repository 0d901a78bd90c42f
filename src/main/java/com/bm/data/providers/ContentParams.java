package com.bm.data.providers;

import java.util.ArrayList;
import java.util.List;

/**
 * The column names and the values of one row, in the same order.
 */
class ContentParams {
	final List<String> keys = new ArrayList<String>();
	final List<String> values = new ArrayList<String>();

	void addKey(String key) {
		keys.add(key);
	}

	void addValue(String value) {
		values.add(value);
	}
}
