/*
 * Common accessors for records that have a display name and an id.
 */
package com.bm.data.entity;

public interface HasNameAndId {
    String getName();

    void setName(String name);

    String getId();

    void setId(String id);
}
