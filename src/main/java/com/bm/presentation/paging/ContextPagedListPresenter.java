/*
 * Wires a PagedListPresenter from an Android Context. The private constructor and setContext both
 * store it, then run initialize. initialize refills the inherited repository, product converter
 * and context fields from that one value, so the three fields stay consistent.
 */
package com.bm.presentation.paging;

import android.content.Context;

import com.bm.data.remote.MainDataServices;
import com.bm.presentation.model.convert.ContextProductConverter;

public final class ContextPagedListPresenter extends PagedListPresenter {

	private Context hostContext;

	private ContextPagedListPresenter(Context context) {
		this.hostContext = context;
		initialize();
	}

	public static ContextPagedListPresenter create(Context context) {
		return new ContextPagedListPresenter(context);
	}
	
	private void initialize() {
		repository = MainDataServices.create(hostContext);
		converter = ContextProductConverter.create(hostContext);
		context = hostContext;
	}

	public void setContext(Context value) {
		this.hostContext = value;
		initialize();
	}
}
