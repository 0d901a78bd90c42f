/*
 * Captures UniResult<Drug> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Drug;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class DrugUniResultTypeToken extends TypeToken<UniResult<Drug>> {

}
