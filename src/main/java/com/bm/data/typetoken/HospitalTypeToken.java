/*
 * Captures the Hospital type so Gson can deserialize it despite generic erasure.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Hospital;
import com.google.gson.reflect.TypeToken;

class HospitalTypeToken extends TypeToken<Hospital> {

}
