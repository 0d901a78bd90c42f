/*
 * Wires a PagedListLoader from an Android Context. The private constructor and setContext both
 * store the context and then run initialize. initialize refills the inherited pageRepository,
 * itemMapper and context fields from that one value.
 */
package com.bm.presentation.paging;

import android.content.Context;

import com.bm.data.remote.MainDataServices;
import com.bm.presentation.model.convert.ContextAddressBookConverter;

public final class ContextListPresenter extends PagedListLoader {

	private Context hostContext;

	private ContextListPresenter(Context context) {
		this.hostContext = context;
		initialize();
	}

	public static ContextListPresenter create(Context context) {
		return new ContextListPresenter(context);
	}
	
	private void initialize() {
		pageRepository = MainDataServices.create(hostContext);
		itemMapper = ContextAddressBookConverter.create(hostContext);
		context = hostContext;
	}

	public void setContext(Context value) {
		this.hostContext = value;
		initialize();
	}
}
