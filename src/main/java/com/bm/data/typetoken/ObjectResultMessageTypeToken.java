/*
 * Captures ResultMessage<Object> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class ObjectResultMessageTypeToken extends TypeToken<ResultMessage<Object>>{
	
}
