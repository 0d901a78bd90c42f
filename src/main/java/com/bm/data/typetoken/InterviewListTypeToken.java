/*
 * Captures List<Interview> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Interview;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InterviewListTypeToken extends TypeToken<List<Interview>> {

}
