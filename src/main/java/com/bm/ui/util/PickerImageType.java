package com.bm.ui.util;

/**
 * 图片类型<br>
 */

public enum PickerImageType {
	/**
	 * this will do nothing with the result
	 */
	NONE,
	/**
	 * the photo from the Gallery or Camera is saved without cropping
	 */
	IMAGE_NORMAL,
	/**
	 * the photo is cropped to a square first, e.g. for an avatar
	 */
	IMAGE_HEAD;
}
