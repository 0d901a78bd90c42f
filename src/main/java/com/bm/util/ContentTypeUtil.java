package com.bm.util;

import com.bm.common.FileTypes;

/**
 * Tells what a text holds: the path of an image.
 */
public final class ContentTypeUtil {

	private ContentTypeUtil() {
	}

	public static boolean isImageContent(String content) {
		return FileTypes.isImage(content);
	}
}
