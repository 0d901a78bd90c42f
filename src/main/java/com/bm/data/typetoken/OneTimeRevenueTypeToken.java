/*
 * Captures the OneTimeRevenue type so Gson can deserialize it despite generic erasure.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OneTimeRevenue;
import com.google.gson.reflect.TypeToken;

class OneTimeRevenueTypeToken extends TypeToken<OneTimeRevenue> {
	
}
