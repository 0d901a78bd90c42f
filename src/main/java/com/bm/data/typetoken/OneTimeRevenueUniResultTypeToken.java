/*
 * Captures UniResult<OneTimeRevenue> as a full generic Type for Gson deserialization of wrappers.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OneTimeRevenue;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class OneTimeRevenueUniResultTypeToken extends TypeToken<UniResult<OneTimeRevenue>> {

}
