/*
 * Captures List<Drug> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Drug;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class DrugListTypeToken extends TypeToken<List<Drug>> {

}
