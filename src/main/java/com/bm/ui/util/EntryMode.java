/*
 * Slide state of a ViewSlider; NONE until its first animation starts.
 */
package com.bm.ui.util;

public enum EntryMode {

	NONE, IN, OUT;
}
