/*
 * Captures the OrderEntityExpert type so Gson can deserialize it despite generic erasure.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderEntityExpert;
import com.google.gson.reflect.TypeToken;

class OrderEntityExpertTypeToken extends TypeToken<OrderEntityExpert> {

}
