/*
 * Captures UniResult<Interview> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Interview;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class InterviewUniResultTypeToken extends TypeToken<UniResult<Interview>> {

}
