/*
 * Captures the Drug type so Gson can deserialize it despite generic erasure.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Drug;
import com.google.gson.reflect.TypeToken;

class DrugTypeToken extends TypeToken<Drug> {
	
}
