/*
 * Captures UniResult<OrderEntityExpert> as a full generic Type for Gson deserialization of
 * wrappers.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderEntityExpert;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class OrderEntityExpertUniResultTypeToken extends TypeToken<UniResult<OrderEntityExpert>> {

}
