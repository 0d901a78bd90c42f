package com.bm.common;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

/**
 * A map sent as one query value: its text is its JSON.
 */
public class JsonMap<K, V> extends LinkedHashMap<K, V> {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
