package com.bm.data.entity;

import java.util.List;

/**
 * A page of videos as the content host answers it.
 */
public class Video extends CogUniResult<VideoItem> {

    public List<VideoItem> getItems() {
        return items;
    }
}
