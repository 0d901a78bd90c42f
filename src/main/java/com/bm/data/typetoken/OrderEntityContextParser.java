/*
 * Extends OrderEntityResponseParser with a held Android Context; instances come only from create,
 * and setContext replaces the context and reruns init, which is empty.
 */
package com.bm.data.typetoken;

import android.content.Context;

public final class OrderEntityContextParser extends OrderEntityResponseParser{
	private Context context;

	private OrderEntityContextParser(Context context){
		this.context = context;
		init();
	}
	
	public static OrderEntityContextParser create(Context context){
		return new OrderEntityContextParser(context);
	}

	private void init() {
		
	}
	
	public void setContext(Context context) {	
		this.context = context;
		init();
	}

}
