/*
 * Instrumentation tests for AppUtils helpers: test-phone detection, reading a number from cached
 * audio file paths, date padding, mapping Java types to SQL column types and joining URL prefixes.
 * Each case logs its expected and actual values with Log.wtf before asserting, so a failing run
 * still shows what was compared.
 */
package com.bm.test;

import android.test.AndroidTestCase;
import android.util.Log;

import com.bm.common.Constants;
import com.bm.util.AppUtils;

import java.io.File;
import java.util.Comparator;

/**
 * <br>
 * <br>App 工具类测试
 *
 */
public class UtilTest extends AndroidTestCase {

	private static final String TAG = "UtilTest";

	public void testPhoneNumbers() throws Throwable {

		String target = "123456";
		Log.wtf(TAG, String.format("test target phone %s", target));
		// Only the third number, the eleven-digit one starting 186, is expected to count as a test
		// number; a six-digit string and another eleven-digit number are not.
		assertFalse(AppUtils.isTestPhoneNumber(target));

		target = "13000000001";
		Log.wtf(TAG, String.format("test target phone %s", target));
		assertFalse(AppUtils.isTestPhoneNumber(target));

		target = "18600000002";
		Log.wtf(TAG, String.format("test target phone %s", target));
		assertTrue(AppUtils.isTestPhoneNumber(target));
	}
	
	public void testFileTimes() throws Throwable {
		
		File dir = new File(Constants.AUDIO_CACHE_DIR);
		// Skipped when the cache directory does not exist, so the test passes on a device with no
		// cached audio.
		if (dir.exists()) {
			
			for (File f : dir.listFiles()) {
				
				int time = AppUtils.parseIntReactive(f.getPath());
				Log.wtf(TAG, String.format("file:%s, time:%d", f.getPath(), time));
				// Every cached file path must yield a positive number from parseIntReactive.
				assertTrue (AppUtils.parseIntReactive(f.getPath()) > 0);
				
			}	
		}

	}

	public void testDateConversion() throws Throwable {

		String value = "2015-1-1";

		// Expects single-digit month and day parts to be padded to two digits.
		String result = AppUtils.normalizeDashes(value);

		String expected = "2015-01-01";

		Log.wtf(TAG, String.format("期望值:%s, 原始类型:%s, 转换类型:%s", expected, value, result));
		assertEquals(expected + "", result);

	}

	public void testSqlTypes() throws Throwable {

		// Boxed and primitive forms map alike: String, Object and the interface Comparator to
		// VARCHAR, Integer and int to INTEGER, and Double, double and Float to REAL.
		Class<?> origin = String.class;
		String result = AppUtils.getSqlType(origin);
		String expected = "VARCHAR";

		Log.wtf(TAG, String.format("期望值:%s, 原始类型:%s, 转换类型:%s", expected, origin.getSimpleName(), result));
		assertEquals(expected, result);

		origin = Integer.class;
		result = AppUtils.getSqlType(origin);
		expected = "INTEGER";

		Log.wtf(TAG, String.format("期望值:%s, 原始类型:%s, 转换类型:%s", expected, origin.getSimpleName(), result));
		assertEquals(expected, result);

		origin = int.class;
		result = AppUtils.getSqlType(origin);
		expected = "INTEGER";

		Log.wtf(TAG, String.format("期望值:%s, 原始类型:%s, 转换类型:%s", expected, origin.getSimpleName(), result));
		assertEquals(expected, result);

		origin = Double.class;
		result = AppUtils.getSqlType(origin);
		expected = "REAL";

		Log.wtf(TAG, String.format("期望值:%s, 原始类型:%s, 转换类型:%s", expected, origin.getSimpleName(), result));
		assertEquals(expected, result);
		
		origin = double.class;
		result = AppUtils.getSqlType(origin);
		expected = "REAL";

		Log.wtf(TAG, String.format("期望值:%s, 原始类型:%s, 转换类型:%s", expected, origin.getSimpleName(), result));
		assertEquals(expected, result);
		
		origin = Float.class;
		result = AppUtils.getSqlType(origin);
		expected = "REAL";

		Log.wtf(TAG, String.format("期望值:%s, 原始类型:%s, 转换类型:%s", expected, origin.getSimpleName(), result));
		assertEquals(expected, result);
		
		origin = Object.class;
		result = AppUtils.getSqlType(origin);
		expected = "VARCHAR";

		Log.wtf(TAG, String.format("期望值:%s, 原始类型:%s, 转换类型:%s", expected, origin.getSimpleName(), result));
		assertEquals(expected, result);

		origin = Comparator.class;
		result = AppUtils.getSqlType(origin);
		expected = "VARCHAR";

		Log.wtf(TAG, String.format("期望值:%s, 原始类型:%s, 转换类型:%s", expected, origin.getSimpleName(), result));
		assertEquals(expected, result);

	}

	public void testUrlJoin() throws Throwable {

		String preffix = "http://www.baidu.com";
		String url = "mm.png";
		// A prefix without a trailing slash is joined to the path with one slash between them.
		String result = AppUtils.resolveWithDefault(preffix, url);
		String expected = "http://www.baidu.com/mm.png";

		Log.wtf(TAG, String.format("期望值:%s, URL前缀:%s, URL地址:%s, 转换后:%s",
				expected, preffix, url, result));
		assertEquals("http://www.baidu.com/mm.png", result);

		preffix = null;
		url = "mm.png";
		// A null prefix returns the path unchanged.
		result = AppUtils.resolveWithDefault(preffix, url);
		expected = "mm.png";

		Log.wtf(TAG, String.format("期望值:%s, URL前缀:%s, URL地址:%s, 转换后:%s",
				expected, preffix, url, result));
		assertEquals(expected, result);

		preffix = "http://www.baidu.com/";
		url = null;
		// A null path gives null whatever the prefix, and so does a null prefix with a null path.
		result = AppUtils.resolveWithDefault(preffix, url);
		expected = null;

		Log.wtf(TAG, String.format("期望值:%s, URL前缀:%s, URL地址:%s, 转换后:%s",
				expected, preffix, url, result));
		assertEquals(expected, result);

		preffix = null;
		url = null;
		result = AppUtils.resolveWithDefault(preffix, url);
		expected = null;

		Log.wtf(TAG, String.format("期望值:%s, URL前缀:%s, URL地址:%s, 转换后:%s",
				expected, preffix, url, result));
		assertEquals(expected, result);

	}

}
