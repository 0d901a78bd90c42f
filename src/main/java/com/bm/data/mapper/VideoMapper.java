package com.bm.data.mapper;

import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.VideoItem;
import com.bm.api.model.CircleEntry;

import org.androidannotations.annotations.EBean;

/**
 * Maps a VideoItem into a CircleEntry.
 */
@EBean
public class VideoMapper extends ListMapper<VideoItem, CircleEntry> {

    @Override
    public CircleEntry map(VideoItem videoItem) {
    	CircleEntry circleEntry = new CircleEntry();
        circleEntry.title = videoItem.title;
        circleEntry.pic = videoItem.pic;
        circleEntry.url = videoItem.url;
        circleEntry.id = videoItem.id;
        circleEntry.speaker = videoItem.speaker;
        circleEntry.times = videoItem.times;
        circleEntry.clicks = videoItem.clicks;

        return circleEntry;
    }

}
