/*
 * Captures ResultMessage<Map<String,Object>> as a full generic Type so Gson keeps map payloads.
 */
package com.bm.data.typetoken;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapResultMessageTypeToken extends TypeToken<ResultMessage<Map<String,Object>>>{
	
}
