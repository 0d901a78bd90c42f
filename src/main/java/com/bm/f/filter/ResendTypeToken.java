/*
 * Gson type token that lets the resend filter deserialize JSON into ResendMessage.
 */
package com.bm.f.filter;

import com.bm.data.entity.ui.ResendMessage;
import com.google.gson.reflect.TypeToken;

class ResendTypeToken extends TypeToken<ResendMessage> {
}
