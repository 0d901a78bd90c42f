/*
 * Gives Gson the reflected generic types that ResponseParser needs for ECFileMessageBody: the bare
 * object, a list, and the ResultMessage and UniResult wrappers. parseBody and convert both pass
 * the JSON and the isObject flag unchanged to the inherited parseObject, so they return the same
 * result for the same input.
 */
package com.bm.typetoken.message;

import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.ResponseParser;
import com.google.gson.reflect.TypeToken;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;

import java.lang.reflect.Type;
import java.util.List;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;

/**
 * Binds ResponseParser to ECFileMessageBody, the JSON a file message keeps in TalkMessage.body.
 */
public class ECFileMessageBodyTypes extends ResponseParser<ECFileMessageBody> {

	public ECFileMessageBody parseBody(String json, Boolean isObject) {
		return parseObject(json, isObject);
	}

	public ECFileMessageBody convert(String json, Boolean isObject) {
		return parseObject(json, isObject);
	}

	@Override
	public Type resultMessageType() {
		return new TypeToken<ResultMessage<ECFileMessageBody>>() {}.getType();
	}

	@Override
	public Type listType() {
		return new TypeToken<List<ECFileMessageBody>>() {}.getType();
	}

	/**
	 * Each anonymous TypeToken subclass keeps its generic argument at runtime, which a plain class
	 * literal would lose to erasure.
	 */
	@Override
	protected Type objectType() {
		return new TypeToken<ECFileMessageBody>() {}.getType();
	}

	@Override
	public Type uniResultType() {
		return new TypeToken<UniResult<ECFileMessageBody>>() {}.getType();
	}
}
