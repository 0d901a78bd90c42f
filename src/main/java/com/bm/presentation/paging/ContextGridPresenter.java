/*
 * Wires a GridPresenter from an Android Context. The private constructor and setContext both store
 * the context and then run initialize. initialize refills the inherited repository, converter and
 * context fields from that value.
 */
package com.bm.presentation.paging;

import android.content.Context;

import com.bm.data.remote.MainDataServices;
import com.bm.presentation.model.convert.ContextShopConverter;

public final class ContextGridPresenter extends GridPresenter {

	private Context hostContext;

	private ContextGridPresenter(Context context) {
		this.hostContext = context;
		initialize();
	}

	public static ContextGridPresenter create(Context context) {
		return new ContextGridPresenter(context);
	}
	
	private void initialize() {
		repository = MainDataServices.create(hostContext);
		converter = ContextShopConverter.create(hostContext);
		context = hostContext;
	}

	/**
	 * Re-runs initialize so that the repository, converter and inherited context all follow the
	 * new value; setting hostContext alone would leave them built from the old one.
	 */
	public void setContext(Context value) {
		this.hostContext = value;
		initialize();
	}
}
