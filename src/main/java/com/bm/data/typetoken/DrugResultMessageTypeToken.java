/*
 * Captures ResultMessage<Drug> as a full generic Type so Gson keeps the Drug payload type.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Drug;
import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class DrugResultMessageTypeToken extends TypeToken<ResultMessage<Drug>> {

}
