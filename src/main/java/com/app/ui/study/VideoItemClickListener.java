/*
 * Click listener that plays the VideoItem stored as the clicked view's tag, through the fragment
 * it holds.
 */
package com.app.ui.study;

import android.view.View;

import com.bm.data.entity.VideoItem;

class VideoItemClickListener implements View.OnClickListener {

    final  VideoListFragment2 fragment;

    VideoItemClickListener(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VideoItem item = (VideoItem) v.getTag();
        // A view without a tag is ignored, and a tag must be either a VideoItem or null.
        if (item != null) {
            fragment.playVideo(item);
        }
    }
}
