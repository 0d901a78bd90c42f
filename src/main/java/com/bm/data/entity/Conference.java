/*
 * A StudyResult that also carries a list of ConferenceItem entries under items.
 */
package com.bm.data.entity;

import java.util.List;

public class Conference extends StudyResult {

    public List<ConferenceItem> items ;
    public Conference() {
    }

    public List<ConferenceItem> getItems() {
        return items;
    }

    public void setItems(List<ConferenceItem> items) {
        this.items = items;
    }
}
