/*
 * Captures List<Hospital> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Hospital;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HospitalListTypeToken extends TypeToken<List<Hospital>> {

}
