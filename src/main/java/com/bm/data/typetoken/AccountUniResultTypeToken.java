/*
 * Captures UniResult<Account> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Account;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class AccountUniResultTypeToken extends TypeToken<UniResult<Account>> {

}
