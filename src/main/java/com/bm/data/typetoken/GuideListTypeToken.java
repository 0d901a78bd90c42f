/*
 * Captures List<Guide> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Guide;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GuideListTypeToken extends TypeToken<List<Guide>> {

}
