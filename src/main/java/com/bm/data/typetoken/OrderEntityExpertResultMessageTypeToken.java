/*
 * Captures ResultMessage<OrderEntityExpert> as a full generic Type so Gson keeps the
 * OrderEntityExpert payload type.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderEntityExpert;
import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class OrderEntityExpertResultMessageTypeToken extends TypeToken<ResultMessage<OrderEntityExpert>>{
	
}
