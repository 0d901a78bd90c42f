/*
 * Captures UniResult<Object> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class ObjectUniResultTypeToken extends TypeToken<UniResult<Object>> {

}
