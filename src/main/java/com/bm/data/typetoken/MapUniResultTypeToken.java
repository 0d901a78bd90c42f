/*
 * Captures UniResult<Map<String,Object>> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapUniResultTypeToken extends TypeToken<UniResult<Map<String,Object>>> {

}
