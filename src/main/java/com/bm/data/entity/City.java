/*
 * City record that also serves as a HasNameAndId. getName and setName alias e_name, and getId and
 * setId alias ID, so either pair of accessors reads and writes the same fields.
 */
package com.bm.data.entity;

/**
 * 城市
 */
public class City implements HasNameAndId {

    public String ID;
    public String e_relation;
    public String FID;//父id
    public String e_name;
    public String e_level;
    public String e_type;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFID() {
        return FID;
    }

    public void setFID(String FID) {
        this.FID = FID;
    }

    public String getE_relation() {
        return e_relation;
    }

    public void setE_relation(String e_relation) {
        this.e_relation = e_relation;
    }

    public String getE_name() {
        return e_name;
    }

    public void setE_name(String e_name) {
        this.e_name = e_name;
    }

    public String getE_level() {
        return e_level;
    }

    public void setE_level(String e_level) {
        this.e_level = e_level;
    }

    public String getE_type() {
        return e_type;
    }

    public void setE_type(String e_type) {
        this.e_type = e_type;
    }

    /**
     * Same field as getE_name, so callers working through HasNameAndId see the city's e_name.
     */
    @Override
    public String getName() {
        return e_name;
    }

    @Override
    public void setName(String name) {
        e_name = name;
    }

    /**
     * Returns ID, the same value as getID; FID holds the parent's id instead.
     */
    @Override
    public String getId() {
        return ID;
    }

    @Override
    public void setId(String id) {
        ID = id;
    }
}
