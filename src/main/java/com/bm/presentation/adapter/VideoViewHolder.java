/*
 * Holder for the four views of a video row; VideoAdapter stores it in the row's tag, so a recycled
 * row reuses it.
 */
package com.bm.presentation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {

    final VideoAdapter owner;

    public TextView titleText;    // name_text_view
    public TextView speakerText;  // speaker_text_view
    public TextView clicksText;   // clicks_text_view
    public ImageView picture;     // picture_image_view

    VideoViewHolder(VideoAdapter owner) {
        this.owner = owner;
    }

}
