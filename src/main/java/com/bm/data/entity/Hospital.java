package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A hospital of the register screens' hospital list.
 */
public class Hospital implements HasNameAndId, Serializable {
    // the server's area lists (City) name their fields so
    @SerializedName("ID")
    public String id;
    @SerializedName("e_name")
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
