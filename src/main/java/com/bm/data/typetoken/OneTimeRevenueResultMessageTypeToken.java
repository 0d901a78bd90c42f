/*
 * Captures ResultMessage<OneTimeRevenue> as a full generic Type so Gson keeps the OneTimeRevenue
 * payload type intact.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OneTimeRevenue;
import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class OneTimeRevenueResultMessageTypeToken extends TypeToken<ResultMessage<OneTimeRevenue>> {

}
