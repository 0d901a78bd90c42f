/*
 * Captures List<OneTimeRevenue> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OneTimeRevenue;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OneTimeRevenueListTypeToken extends TypeToken<List<OneTimeRevenue>> {

}
