package com.bm.data.typetoken;

import com.bm.data.entity.OneTimeRevenue;
import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

/**
 * Named subclass lets Gson see ResultMessage<OneTimeRevenue> despite generic erasure.
 */
class OneTimeRevenueResultMessageTypeToken extends TypeToken<ResultMessage<OneTimeRevenue>> {

}
