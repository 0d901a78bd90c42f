/*
 * Callback that receives a new integer index.
 */
package com.bm.ui.components;

public interface IndexChangeListener{
	public void onIndexChanged(int index);
}
