/*
 * Orders objects by the String that a no-argument method returns for each, compared with a
 * default-locale Collator. The order is reversed unless ascending order is requested.
 */
package com.bm.f.sort;

import java.lang.reflect.Method;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 使用反射机制根据指定方法返回的字符串进行排序，默认降序
 */
public class ReflectComparator<T> implements Comparator<T> {

	private Method method;

	private String order = "desc";

	private static Collator collator = java.text.Collator.getInstance(Locale.getDefault());

	public ReflectComparator(Method method, String... order) {
		this.method = method;
		// Only the first order value counts; passing none, or a null array, keeps "desc".
		if (order != null && order.length > 0) {
			this.order = order[0];
		}
	}

	@Override
	public int compare(T o1, T o2) {
		int ret = 0;
		try {
			String val1 = (String) method.invoke(o1);
			String val2 = (String) method.invoke(o2);

			if (val1 == null || val2 == null) {
				// Nulls rank below strings before reversal, so under "desc" they sort last.
				ret = val1 == null ? (val2 == null ? 0 : -1) : 1;
			} else {
				ret = collator.compare(val1, val2);
			}
			// Any value other than exactly "desc" means ascending. With "desc", comparing "b" to
			// "a" flips a positive collator result, so "b" comes first.
			if ("desc".equals(order)) {
				ret = -ret;
			}
		} catch (Exception e) {
			// Invocation failures and non-String results surface as an unchecked exception.
			throw new RuntimeException(e);
		}
		return ret;
	}

}
