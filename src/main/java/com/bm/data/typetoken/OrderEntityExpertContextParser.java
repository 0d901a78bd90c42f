/*
 * Extends OrderEntityExpertResponseParser with a held Android Context; instances come only from
 * create, and setContext replaces the context and reruns init, which is currently empty.
 */
package com.bm.data.typetoken;

import android.content.Context;

public final class OrderEntityExpertContextParser extends OrderEntityExpertResponseParser{
	private Context context;

	private OrderEntityExpertContextParser(Context context){
		this.context = context;
		init();
	}
	
	public static OrderEntityExpertContextParser create(Context context){
		return new OrderEntityExpertContextParser(context);
	}

	private void init() {
		
	}
	
	public void setContext(Context context) {	
		this.context = context;
		init();
	}

}
