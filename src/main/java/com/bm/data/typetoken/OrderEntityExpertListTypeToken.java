/*
 * Captures List<OrderEntityExpert> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderEntityExpert;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderEntityExpertListTypeToken extends TypeToken<List<OrderEntityExpert>> {

}
