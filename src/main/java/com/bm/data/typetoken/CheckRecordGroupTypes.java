/*
 * Hands Gson the generic types for CheckRecordGroup replies: inside ResultMessage, inside
 * UniResult, as a List, or bare. Each anonymous TypeToken subclass keeps the type arguments that
 * erasure would drop.
 */
package com.bm.data.typetoken;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.CheckRecordGroup;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Binds ResponseParser to CheckRecordGroup; every method returns the full type of a new token.
 */
public class CheckRecordGroupTypes extends ResponseParser<CheckRecordGroup> {

	@Override
	public Type resultMessageType() {
		return new TypeToken<ResultMessage<CheckRecordGroup>>() {}.getType();
	}

	@Override
	public Type listType() {
		return new TypeToken<List<CheckRecordGroup>>() {}.getType();
	}

	/**
	 * Protected, so outside this package and ResponseParser's subclasses only the wrapped types
	 * can be asked for.
	 */
	@Override
	protected Type objectType() {
		return new TypeToken<CheckRecordGroup>() {}.getType();
	}

	@Override
	public Type uniResultType() {
		return new TypeToken<UniResult<CheckRecordGroup>>() {}.getType();
	}
}
