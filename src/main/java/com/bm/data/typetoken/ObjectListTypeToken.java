/*
 * Captures List<Object> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListTypeToken extends TypeToken<List<Object>> {

}
