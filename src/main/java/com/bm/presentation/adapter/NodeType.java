/*
 * The group and child row kinds; each value is also used as the RecyclerView view type.
 */
package com.bm.presentation.adapter;

public enum NodeType {
    PARENT(0), CHILD(1);

    public final int value;

    NodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
