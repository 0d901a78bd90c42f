/*
 * Captures the Object type as a Gson token for untyped deserialization.
 */
package com.bm.data.typetoken;

import com.google.gson.reflect.TypeToken;

class ObjectTypeToken extends TypeToken<Object> {

}
