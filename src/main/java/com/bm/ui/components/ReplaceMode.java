/*
 * Two-valued choice between replacing and not replacing.
 */
package com.bm.ui.components;

public enum ReplaceMode {
	NOREPLACE, REPLACE
}
