/*
 * Supplies ResponseParser with the Gson types for ECVoiceMessageBody, alone or wrapped as
 * ResultMessage, UniResult or List. convert passes the JSON and the isObject flag straight to the
 * inherited parseObject.
 */
package com.bm.typetoken.message;

import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.ResponseParser;
import com.google.gson.reflect.TypeToken;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.lang.reflect.Type;
import java.util.List;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;

/**
 * Binds ResponseParser to ECVoiceMessageBody, the JSON a voice or video message keeps in TalkMessage.body.
 */
public class ECVoiceMessageBodyTypes extends ResponseParser<ECVoiceMessageBody> {

	public ECVoiceMessageBody convert(String json, Boolean isObject) {
		return parseObject(json, isObject);
	}

	@Override
	public Type resultMessageType() {
		// A new anonymous TypeToken on each call lets Gson see the full parameterised type,
		// ResultMessage of ECVoiceMessageBody, not the erased raw class.
		return new TypeToken<ResultMessage<ECVoiceMessageBody>>() {}.getType();
	}

	@Override
	public Type listType() {
		return new TypeToken<List<ECVoiceMessageBody>>() {}.getType();
	}

	@Override
	protected Type objectType() {
		return new TypeToken<ECVoiceMessageBody>() {}.getType();
	}

	@Override
	public Type uniResultType() {
		return new TypeToken<UniResult<ECVoiceMessageBody>>() {}.getType();
	}
}
