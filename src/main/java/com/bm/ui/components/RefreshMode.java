package com.bm.ui.components;

/**
 * Reordering the constants changes their ordinal() values.
 */
public enum RefreshMode {
	/** 未确定状态 */
	UNKOWN,
	/** 下拉状态 */
	PUSH,
	/** 上拉状态 */
	PULL,
}
