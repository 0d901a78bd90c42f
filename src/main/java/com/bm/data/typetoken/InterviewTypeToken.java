/*
 * Captures the Interview type so Gson can deserialize it despite generic erasure.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Interview;
import com.google.gson.reflect.TypeToken;

class InterviewTypeToken extends TypeToken<Interview> {

}
