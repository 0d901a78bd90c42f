/*
 * Hands Gson the generic types for DoctorTitleBean replies: inside ResultMessage, inside
 * UniResult, as a List, or bare. Each anonymous TypeToken subclass keeps the type arguments that
 * erasure would drop.
 */
package com.bm.data.typetoken;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.DoctorTitleBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Binds ResponseParser to DoctorTitleBean; every method returns the full type of a new token.
 */
public class DoctorTitleBeanTypes extends ResponseParser<DoctorTitleBean> {

	@Override
	public Type resultMessageType() {
		return new TypeToken<ResultMessage<DoctorTitleBean>>() {}.getType();
	}

	@Override
	public Type listType() {
		return new TypeToken<List<DoctorTitleBean>>() {}.getType();
	}

	/**
	 * Protected, so outside this package and ResponseParser's subclasses only the wrapped types
	 * can be asked for.
	 */
	@Override
	protected Type objectType() {
		return new TypeToken<DoctorTitleBean>() {}.getType();
	}

	@Override
	public Type uniResultType() {
		return new TypeToken<UniResult<DoctorTitleBean>>() {}.getType();
	}
}
