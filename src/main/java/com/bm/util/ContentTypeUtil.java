package com.bm.util;

import com.bm.common.FileTypes;

import java.util.regex.Pattern;

/**
 * Tells what a text holds: a mobile number, or the path of an image.
 */
public final class ContentTypeUtil {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private ContentTypeUtil() {
	}

	public static boolean isMobile(String text) {
		return text != null && MOBILE.matcher(text.trim()).matches();
	}

	public static boolean isImageContent(String content) {
		return FileTypes.isImage(content);
	}
}
