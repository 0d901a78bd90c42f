/*
 * Maps a path to a MIME type by the text after its last dot, using a fixed table of image, audio
 * and video types, and falls back to application/octet-stream.
 */
package com.bm.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The MIME type of a file by its extension, for uploads.
 */
public final class MimeTypes {

	private static final Map<String, String> TYPES = new HashMap<String, String>();

	static {
		TYPES.put("jpg", "image/jpeg");
		TYPES.put("jpeg", "image/jpeg");
		TYPES.put("png", "image/png");
		TYPES.put("gif", "image/gif");
		TYPES.put("amr", "audio/amr");
		TYPES.put("spx", "audio/x-speex");
		TYPES.put("mp3", "audio/mpeg");
		TYPES.put("mp4", "video/mp4");
		TYPES.put("3gp", "video/3gpp");
	}

	private MimeTypes() {
	}

	public static String getMimeType(String path) {
		int dot = path == null ? -1 : path.lastIndexOf('.');
		// The extension is lowercased with Locale.US, so "PHOTO.JPG" matches "jpg"; a null path, a
		// path with no dot, or an unknown extension such as "gz" falls back.
		String type = dot < 0 ? null : TYPES.get(path.substring(dot + 1).toLowerCase(Locale.US));
		return type == null ? "application/octet-stream" : type;
	}
}
