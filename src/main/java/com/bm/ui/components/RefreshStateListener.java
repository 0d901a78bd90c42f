/*
 * Callback for changes of RefreshMode and for the refresh action itself.
 */
package com.bm.ui.components;

/**
 * 刷新状态切换监听
 * 
 */
public interface RefreshStateListener {
	void onStateChanged(RefreshMode state);

	void onRefresh();
}
