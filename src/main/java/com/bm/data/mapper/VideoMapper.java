/*
 * Converts a VideoItem into a CircleEntry, overriding map from ListMapper.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.VideoItem;
import com.bm.api.model.CircleEntry;

import org.androidannotations.annotations.EBean;

@EBean
public class VideoMapper extends ListMapper<VideoItem, CircleEntry> {

    @Override
    public CircleEntry map(VideoItem videoItem) {
    	// Fields land under unrelated names: title in content, pic in sender, url in receiver, id
    	// in time, speaker in type, times in status, clicks in extra. Code reading the CircleEntry
    	// must follow this mapping.
    	CircleEntry circleEntry = new CircleEntry();
        circleEntry.content = videoItem.title;
        circleEntry.sender = videoItem.pic;
        circleEntry.receiver = videoItem.url;
        circleEntry.time = videoItem.id;
        circleEntry.type = videoItem.speaker;
        circleEntry.status = videoItem.times;
        circleEntry.extra = videoItem.clicks;

        return circleEntry;
    }

}
