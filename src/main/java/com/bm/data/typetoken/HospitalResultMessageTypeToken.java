/*
 * Captures ResultMessage<Hospital> as a full generic Type so Gson keeps the Hospital payload type
 * intact.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Hospital;
import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class HospitalResultMessageTypeToken extends TypeToken<ResultMessage<Hospital>>{
	
}
