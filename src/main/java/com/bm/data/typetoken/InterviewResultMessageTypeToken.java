/*
 * Captures ResultMessage<Interview> as a full generic Type so Gson keeps the Interview payload
 * type intact.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Interview;
import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class InterviewResultMessageTypeToken extends TypeToken<ResultMessage<Interview>> {

}
