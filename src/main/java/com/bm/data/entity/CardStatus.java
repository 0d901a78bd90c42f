/*
 * Gson model for card counts plus a partval string; counts start at 0, so a key missing from the
 * response leaves 0.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 卡片状态
 */
public class CardStatus {

    private String partval;

    private int card_count = 0;

    /**
     * Filled from the JSON key card_active_count, not from this field's own name.
     */
    @SerializedName("card_active_count")
    private int card_activted = 0;

    public int getCard_count() {
        return card_count;
    }

    public void setCard_count(int card_count) {
        this.card_count = card_count;
    }

    public int getCard_activted() {
        return card_activted;
    }

    public void setCard_activted(int card_activted) {
        this.card_activted = card_activted;
    }

    public String getPartval() {
        return partval;
    }

    public void setPartval(String partval) {
        this.partval = partval;
    }
}
