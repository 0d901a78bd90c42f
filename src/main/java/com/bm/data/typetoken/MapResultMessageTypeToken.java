package com.bm.data.typetoken;

import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Named subclass lets Gson see ResultMessage<Map<String,Object>> despite erasure.
 */
class MapResultMessageTypeToken extends TypeToken<ResultMessage<Map<String,Object>>>{
	
}
