/*
 * Captures the Account type so Gson can deserialize it despite generic erasure.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Account;
import com.google.gson.reflect.TypeToken;

class AccountTypeToken extends TypeToken<Account> {

}
