/*
 * Captures the Guide type so Gson can deserialize it despite generic erasure.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Guide;
import com.google.gson.reflect.TypeToken;

class GuideTypeToken extends TypeToken<Guide> {
	
}
