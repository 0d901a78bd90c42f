/*
 * List adapter that fills video rows with title, speaker and click-count text and loads the
 * picture with Universal Image Loader, turning relative picture paths into absolute URLs first.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.VideoItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VideoAdapter extends BaseListAdapter<VideoItem> {

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(int position, View convertView) {
        // The holder lives in the row's tag, so view lookups happen once per row view.
        VideoViewHolder holder = (VideoViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new VideoViewHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.name_text_view);
            holder.speakerText = (TextView) convertView.findViewById(R.id.speaker_text_view);
            holder.clicksText = (TextView) convertView.findViewById(R.id.clicks_text_view);
            holder.picture = (ImageView) convertView.findViewById(R.id.picture_image_view);
        }
        convertView.setTag(holder);

        VideoItem model = getItem(position);
        if (model != null) {

            // TextUtils.isEmpty covers both null and empty, so either one shows as an empty
            // string.
            holder.titleText.setText(TextUtils.isEmpty(model.getTitle()) ? "" : model.getTitle());
            holder.speakerText.setText(TextUtils.isEmpty(model.getSpeaker()) ? "" : model.getSpeaker());
            holder.clicksText.setText(TextUtils.isEmpty(model.getClicks()) ? "" : model.getClicks());

            String imgUrl = model.getPic();
            // A path without an http or https scheme, such as /pics/a.jpg, gets the site's host
            // prepended; full URLs pass through unchanged.
            if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://"))
                imgUrl = "http://www.videosite.example" + model.getPic();

            // One placeholder covers an empty URI, loading and failure; images are cached in
            // memory and on disk.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.placeholder_error)
                    .showImageOnLoading(R.drawable.placeholder_error)
                    .showImageOnFail(R.drawable.placeholder_error)
                    .build();

            ImageLoader.getInstance().displayImage(imgUrl, holder.picture, options);

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_list_item_view;
    }

}
