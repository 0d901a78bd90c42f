/*
 * Captures ResultMessage<Guide> as a full generic Type so Gson keeps the Guide payload type.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Guide;
import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class GuideResultMessageTypeToken extends TypeToken<ResultMessage<Guide>> {

}
