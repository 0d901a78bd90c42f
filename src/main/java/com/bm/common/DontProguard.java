package com.bm.common;

/**
 * Marker: types that extend it keep their names (they are looked up by name).
 */
public interface DontProguard {
}
