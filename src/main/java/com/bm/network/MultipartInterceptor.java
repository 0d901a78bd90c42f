/*
 * Rewrites outgoing OkHttp multipart requests so that each part whose body is a
 * ProgressRequestBody gets a filename added to its Content-Disposition header. It reads the body's
 * private partHeaders and partBodies lists by reflection, builds a new header list in the same
 * order, and writes that list back before passing the request on. Requests without a body, or with
 * another body type, pass through unchanged, and a reflection failure leaves the headers as they
 * were.
 */
package com.bm.network;

import com.bm.common.Debugger;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class MultipartInterceptor implements Interceptor {
    private static final String TAG = "MultipartInterceptor";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body == null) {
            return chain.proceed(request);
        }
        Debugger.print(TAG, "body类型:" + body.getClass().getSimpleName(), 6);
        // Matched by the suffix of the simple class name, so any body class whose name ends in
        // MultipartRequestBody is treated as multipart.
        if (body.getClass().getSimpleName().endsWith("MultipartRequestBody")) {
            List<Headers> oldHeaders = getFieldValue(body, "partHeaders");
            List<RequestBody> partBodies = getFieldValue(body, "partBodies");
            List<Headers> newHeaders = new ArrayList<>();
            // Both lists are indexed together, with header i belonging to body i, so the new list
            // keeps that order.
            if (oldHeaders != null && partBodies != null) {
                try {
                    for (int i = 0, length = partBodies.size(); i < length; i++) {
                        RequestBody requestBody = partBodies.get(i);
                        Headers partHeaders = oldHeaders.get(i);
                        //为文件分段的Content-Disposition补上filename
                        if (requestBody instanceof ProgressRequestBody) {
                            Debugger.print(TAG, "设置MultipartRequestBody头部:" + partHeaders, 6);
                            // Example: form-data; name="file" becomes form-data;
                            // name="file";filename="a.jpg" when getFileName returns a.jpg.
                            partHeaders = partHeaders.newBuilder().set("Content-Disposition", partHeaders.get("Content-Disposition") + ";filename=\"" + ((ProgressRequestBody) requestBody).getFileName() + "\"").build();
                        } else {
                            Debugger.print(TAG, "跳过非MultipartRequestBody头部:" + partHeaders, 6);
                        }
                        newHeaders.add(partHeaders);
                    }
                    // The list is replaced only after every part is processed, so an exception
                    // midway leaves the original headers in place.
                    setFieldValue(body, "partHeaders", newHeaders);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Debugger.print(TAG, "设置完毕body头部:" + getFieldValue(body, "partHeaders"), 6);
        }
        return chain.proceed(request);
    }

    private void setFieldValue(Object target, String fieldName, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(fieldName);
            // The field may be final, so the FINAL modifier is cleared first; the boolean from
            // removeFinalFlag is ignored and set is attempted anyway.
            removeFinalFlag(field);
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears FINAL in the accessFlags of the Field's artField and swallows every failure.
     */
    private void removeFinalFlagArt(Field field) {
        try {
            Field artField = Field.class.getDeclaredField("artField");
            artField.setAccessible(true);
            Object art = artField.get(field);
            Field accessFlags = art.getClass().getDeclaredField("accessFlags");
            accessFlags.setAccessible(true);
            int flags = (int)accessFlags.get(art);
            flags = flags & ~Modifier.FINAL;
            accessFlags.set(art, flags);
        } catch (Exception e) {
        }
    }

    /**
     * Clears FINAL through Field.modifiers and returns false if that field cannot be found or set.
     */
    private boolean removeFinalFlag(Field field) {
        boolean result = true;
        try {
            Field modifiersField = Field.class.getDeclaredField("modifiers");
            modifiersField.setAccessible(true);
            modifiersField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Returns null when the field is missing or unreadable, which intercept treats as nothing to
     * rewrite. The cast is unchecked, so a wrong T fails in the caller.
     */
    private <T> T getFieldValue(RequestBody target, String fieldName) {
        try {
            Field field = target.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (Exception e) {
        }
        return null;
    }
}
