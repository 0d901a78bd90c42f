package com.bm.ui.util;

/**
 * 显示模式<br>
 * <ul>
 * <li><code>DIALOG_IMAGE</code>: a system dialog with the image options</li>
 * <li><code>DIALOG_ALL</code>: a system dialog that also includes the video
 * options</li>
 * <li><code>INNERVIEW</code>: an inflated view with the options, handed to the
 * viewCallback</li>
 * </ul>
 * 
 */
public enum PickerDisplayMode {

	/**
	 * the dialog option,and it will popup a system's dialog showing the sources
	 * to choose
	 */
	DIALOG_IMAGE,
	/**
	 * like DIALOG_IMAGE, but it also allows recording a video
	 */
	DIALOG_ALL,
	INNERVIEW,
	/**
	 * showDialog shows nothing in this mode. A CHOICE_VIDEO click still records, since only
	 * DIALOG_IMAGE blocks it.
	 */
	NONE;
}
