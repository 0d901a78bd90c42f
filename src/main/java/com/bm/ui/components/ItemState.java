/*
 * Status values that StatusItemView.setState turns into image and label visibility.
 */
package com.bm.ui.components;

public enum ItemState {
	NONE, SELECT, WAIT, FAILED, SUCCESS;
}
