package com.bm.data.entity;

import java.util.List;

/**
 * A page of guide articles as the content host answers it.
 */
public class Guide extends CogUniResult<GuideItem> {

    public List<GuideItem> getItems() {
        return items;
    }
}
