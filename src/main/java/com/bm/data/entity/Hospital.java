package com.bm.data.entity;

import java.io.Serializable;

/**
 * A hospital of the register screens' hospital list.
 */
public class Hospital implements HasNameAndId, Serializable {
    public String id;
    public String name;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }
}
