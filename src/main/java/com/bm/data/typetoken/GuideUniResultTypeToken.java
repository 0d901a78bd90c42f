/*
 * Captures UniResult<Guide> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Guide;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class GuideUniResultTypeToken extends TypeToken<UniResult<Guide>> {

}
