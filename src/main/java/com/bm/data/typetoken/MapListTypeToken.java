/*
 * Captures List<Map<String,Object>> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class MapListTypeToken extends TypeToken<List<Map<String,Object>>> {

}
