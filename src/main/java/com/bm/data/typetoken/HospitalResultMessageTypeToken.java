package com.bm.data.typetoken;

import com.bm.data.entity.Hospital;
import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

/**
 * Named subclass lets Gson see ResultMessage<Hospital> despite generic erasure.
 */
class HospitalResultMessageTypeToken extends TypeToken<ResultMessage<Hospital>>{
	
}
