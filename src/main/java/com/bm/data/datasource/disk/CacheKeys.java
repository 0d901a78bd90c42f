/*
 * Derives a disk cache key by MD5-hashing a method's generic signature joined with the Gson JSON
 * of its arguments.
 */
package com.bm.data.datasource.disk;

import com.bm.util.EncryptUtils;
import com.google.gson.Gson;

import java.lang.reflect.Method;

public class CacheKeys {
    public static String buildKey(Method method, Object... args) {
        // 由方法签名和参数的JSON生成MD5作为key
        String md5 = EncryptUtils.md5(method.toGenericString() + new Gson().toJson(args));
        return md5;
    }
}
