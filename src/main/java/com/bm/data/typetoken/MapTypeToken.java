/*
 * Captures Map<String,Object> so Gson can deserialize it despite generic erasure.
 */
package com.bm.data.typetoken;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String,Object>> {

}
