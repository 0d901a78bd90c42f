/*
 * Captures UniResult<Hospital> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Hospital;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class HospitalUniResultTypeToken extends TypeToken<UniResult<Hospital>> {

}
