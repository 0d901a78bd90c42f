/*
 * Holds one frame of the search label animation, a horizontal offset and an alpha, along with the
 * activity it belongs to.
 */
package com.app.ui.chat;

class AnimState {

	public int offsetX;
	public int alpha;
	
	final PatientListSearchActivity activity;

	public AnimState(PatientListSearchActivity activity, int offsetX, int alpha) {
		super();
		
		this.activity = activity;
		
		this.offsetX = offsetX;
		this.alpha = alpha;
	}

	
}
